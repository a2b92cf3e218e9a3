// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Delay. */
public class d extends i {
    public d(float duration) {
        super(duration);
    }
}
