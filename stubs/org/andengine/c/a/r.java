// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Move by an offset. */
public class r extends i {
    public r(float duration, float x, float y) {
        super(duration, x, y);
    }
}
