// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Runs its modifiers one after another. */
public class x extends i {
    public final i[] modifiers;

    public x(i[] modifiers) {
        this.modifiers = modifiers;
    }
}
