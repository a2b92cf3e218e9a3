// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Colour. */
public class c extends i {
    public c(float duration, float fromRed, float toRed, float fromGreen, float toGreen, float fromBlue, float toBlue) {
        super(duration, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue);
    }
}
