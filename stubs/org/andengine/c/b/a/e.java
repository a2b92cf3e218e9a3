// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b.a;

/** A circle emitter. */
public class e extends b {
    public e(float x, float y, float radius) {
        super(x, y, radius);
    }
}
