package app.scene.loader.model;

import java.util.ArrayList;

import org.andengine.c.e.e;
import org.andengine.opengl.c.c.d;

/**
 * A sprite with the click effects of its config.
 */
public class EffectSprite extends e {
	/**
	 * Stays null until setEffects; the list is stored as given.
	 */
	public ArrayList effects;

	public EffectSprite(float x, float y, d region, org.andengine.opengl.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	public void setEffects(ArrayList effects) {
		this.effects = effects;
	}
}
