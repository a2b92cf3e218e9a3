// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Skew. */
public class z extends i {
    public z(float duration, float fromSkewX, float toSkewX, float fromSkewY, float toSkewY) {
        super(duration, fromSkewX, toSkewX, fromSkewY, toSkewY);
    }
}
