// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.b;

/** The engine: hands out its texture manager and vertex buffer object manager. */
public class a_2 {
    private final org.andengine.opengl.c.g textureManager = new org.andengine.opengl.c.g();
    private final org.andengine.opengl.e vertexBufferObjectManager = new org.andengine.opengl.e();

    public org.andengine.opengl.c.g g() {
        return textureManager;
    }

    public org.andengine.opengl.e f() {
        return vertexBufferObjectManager;
    }
}
