// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.a.a;

/** Makes texture regions of a source on an atlas. */
public class b {
    public static org.andengine.opengl.c.c.d a(c atlas, org.andengine.opengl.c.a.a.a.b source) {
        return new org.andengine.opengl.c.c.d(atlas, source);
    }

    public static org.andengine.opengl.c.c.e a(c atlas, org.andengine.opengl.c.a.a.a.b source, int columns, int rows) {
        return new org.andengine.opengl.c.c.e(atlas, source, columns, rows);
    }
}
