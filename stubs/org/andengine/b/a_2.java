// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.b;

import java.util.ArrayList;
import java.util.List;

/** The engine: hands out its texture manager and vertex buffer object manager; scene holds what it would draw. */
public class a_2 {
    public final List<Object> scene = new ArrayList<Object>();
    private final org.andengine.opengl.c.g textureManager = new org.andengine.opengl.c.g();
    private final org.andengine.opengl.e vertexBufferObjectManager = new org.andengine.opengl.e();

    public org.andengine.opengl.c.g g() {
        return textureManager;
    }

    public org.andengine.opengl.e f() {
        return vertexBufferObjectManager;
    }
}
