// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.c;

/** A tiled texture region of columns x rows tiles. */
public class e extends d {
    public final int columns;
    public final int rows;

    public e(org.andengine.opengl.c.a.a.c atlas, org.andengine.opengl.c.a.a.a.b source, int columns, int rows) {
        super(atlas, source);
        this.columns = columns;
        this.rows = rows;
    }
}
