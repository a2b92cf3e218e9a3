package app.scene.loader.core;

import java.util.ArrayList;

import org.andengine.c.c.d;

/**
 * Keeps the sprites that have click effects.
 */
public final class EffectManager {
	public final ArrayList<d> sprites = new ArrayList<d>();

	public void register(d sprite) {
		// Duplicates are kept; registering a sprite twice lists it twice.
		sprites.add(sprite);
	}
}
