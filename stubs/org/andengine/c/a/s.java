// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.a;

/** A path of points: a holds the x values, b the y values, c counts the points filled. */
public class s {
    public float[] a;
    public float[] b;
    public int c;
    public boolean d;

    public s(int capacity) {
        a = new float[capacity];
        b = new float[capacity];
    }
}
