// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b;

/** A particle modifier: its kind and the numbers it was made with. */
public class c {
    public final String kind;
    public final float[] values;

    public c(String kind, float... values) {
        this.kind = kind;
        this.values = values;
    }
}
