// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b.a;

/** The particle emitter type: keeps the numbers it was made with, the centre first. */
public class b {
    public final float[] values;

    public b(float... values) {
        this.values = values;
    }
}
