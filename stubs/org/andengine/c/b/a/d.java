// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b.a;

/** A circle outline emitter. */
public class d extends b {
    public d(float x, float y, float radius) {
        super(x, y, radius);
    }
}
