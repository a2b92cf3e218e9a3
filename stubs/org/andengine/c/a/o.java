// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Moves along a path. */
public class o extends i {
    public final s path;

    public o(float duration, s path) {
        super(duration);
        this.path = path;
    }
}
