// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

/** A particle system: an emitter, its rates and count, the particle's region, initializers and modifiers. */
public class a_2 {
    public final org.andengine.c.b.a.b emitter;
    public final float minRate;
    public final float maxRate;
    public final int maxCount;
    public final org.andengine.opengl.c.c.d region;
    public final org.andengine.opengl.e vertexBufferObjectManager;
    public final List<b> initializers = new ArrayList<b>();
    public final List<c> modifiers = new ArrayList<c>();

    public a_2(org.andengine.c.b.a.b emitter, float minRate, float maxRate, int maxCount,
            org.andengine.opengl.c.c.d region, org.andengine.opengl.e vertexBufferObjectManager) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxCount = maxCount;
        this.region = region;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    public void a(b initializer) {
        initializers.add(initializer);
    }

    public void a(c modifier) {
        modifiers.add(modifier);
    }
}
