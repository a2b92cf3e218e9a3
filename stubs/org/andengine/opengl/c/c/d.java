// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.c;

/** A texture region: a source placed on an atlas. */
public class d {
    public final org.andengine.opengl.c.a.a.c atlas;
    public final org.andengine.opengl.c.a.a.a.b source;

    public d(org.andengine.opengl.c.a.a.c atlas, org.andengine.opengl.c.a.a.a.b source) {
        this.atlas = atlas;
        this.source = source;
    }
}
