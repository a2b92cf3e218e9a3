// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Alpha. */
public class b extends i {
    public b(float duration, float fromAlpha, float toAlpha) {
        super(duration, fromAlpha, toAlpha);
    }
}
