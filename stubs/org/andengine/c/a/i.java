// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** The entity-modifier type: keeps the numbers it was made with, the duration first. */
public class i {
    public final float[] values;

    public i(float... values) {
        this.values = values;
    }
}
