// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b.a;

/** A point emitter. */
public class g extends b {
    public g(float x, float y) {
        super(x, y);
    }
}
