// Stand-in for the engine (an obfuscated AndEngine build that no registry serves): keeps what it is given and draws nothing.
package org.andengine.c.e;

/** An animated sprite on a tiled region. */
public class a extends e {
    public long[] durations;
    public long frameDuration;
    public int firstTile;
    public int lastTile;
    public boolean loop;

    public a(float x, float y, org.andengine.opengl.c.c.e region, org.andengine.opengl.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** The tile count. */
    public int I() {
        org.andengine.opengl.c.c.e tiles = (org.andengine.opengl.c.c.e) region;
        return tiles.columns * tiles.rows;
    }

    /** Animates tiles first to last with one duration each. */
    public void a(long[] durations, int first, int last, boolean loop) {
        this.durations = durations;
        this.firstTile = first;
        this.lastTile = last;
        this.loop = loop;
    }

    /** Animates every tile, looping, with one duration each. */
    public void a(long[] durations) {
        a(durations, 0, I() - 1, true);
    }

    /** Animates every tile, looping, each for frameDuration. */
    public void a(long frameDuration) {
        this.frameDuration = frameDuration;
        // Keeps durations null; the engine fills one duration per tile.
        a(null, 0, I() - 1, true);
    }
}
