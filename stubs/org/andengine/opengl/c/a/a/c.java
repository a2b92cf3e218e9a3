// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c.a.a;

/** The buildable texture atlas. */
public class c {
    public final org.andengine.opengl.c.g textureManager;
    public final int width;
    public final int height;
    public final org.andengine.opengl.c.f options;
    public boolean built;

    public c(org.andengine.opengl.c.g textureManager, int width, int height, org.andengine.opengl.c.f options) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.f {
        // Packs nothing and never throws, unlike the engine's build.
        built = true;
    }

    public void f() {
        textureManager.loaded.add(this);
    }
}
