// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Scale. */
public class v extends i {
    public v(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, float pivotX, float pivotY) {
        super(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, pivotX, pivotY);
    }
}
