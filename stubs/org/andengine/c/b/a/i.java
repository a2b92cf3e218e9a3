// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b.a;

/** A rectangle emitter. */
public class i extends b {
    public i(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
