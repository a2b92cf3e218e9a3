// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.opengl.c;

/** Texture options. */
public class f {
    public static final f b = new f();
    public static final f f = new f();
}
