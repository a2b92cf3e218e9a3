// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b;

/** A particle initializer: its kind and the numbers it was made with. */
public class b {
    public final String kind;
    public final float[] values;

    public b(String kind, float... values) {
        this.kind = kind;
        this.values = values;
    }
}
