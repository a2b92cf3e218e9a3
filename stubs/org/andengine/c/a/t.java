// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** Rotation. */
public class t extends i {
    public t(float duration, float fromRotation, float toRotation, float pivotX, float pivotY) {
        super(duration, fromRotation, toRotation, pivotX, pivotY);
    }
}
