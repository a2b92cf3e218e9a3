// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Loops a modifier without end. */
public class k extends i {
    public final i modifier;

    public k(i modifier) {
        this.modifier = modifier;
    }
}
