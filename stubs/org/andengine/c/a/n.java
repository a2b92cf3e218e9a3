// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Runs its modifiers together. */
public class n extends i {
    public final i[] modifiers;

    public n(i[] modifiers) {
        this.modifiers = modifiers;
    }
}
