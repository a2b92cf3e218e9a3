// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.e;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.i;

/** A sprite. */
public class e implements org.andengine.c.c.d {
    public final float x;
    public final float y;
    public final org.andengine.opengl.c.c.d region;
    public final org.andengine.opengl.e vertexBufferObjectManager;
    public final List<i> modifiers = new ArrayList<i>();
    public int blendSource;
    public int blendDestination;
    public float scale = 1;
    public float scaleCenterX;
    public float scaleCenterY;

    public e(float x, float y, org.andengine.opengl.c.c.d region, org.andengine.opengl.e vertexBufferObjectManager) {
        this.x = x;
        this.y = y;
        this.region = region;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    /** Registers an entity modifier. */
    public void a(i modifier) {
        // Only stores the modifier; the engine runs it every update.
        modifiers.add(modifier);
    }

    /** Unregisters an entity modifier. */
    public boolean b(i modifier) {
        return modifiers.remove(modifier);
    }

    /** The blend function. */
    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public void c(float scale) {
        this.scale = scale;
    }

    /** The scale centre. */
    public void d(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }
}
