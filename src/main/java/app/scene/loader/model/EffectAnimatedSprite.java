package app.scene.loader.model;

import java.util.ArrayList;

import org.andengine.c.e.a;

/**
 * An animated sprite with the click effects and the animation of its config.
 */
public class EffectAnimatedSprite extends a {
	/**
	 * Both stay null until their setters run; the constructor sets neither.
	 */
	public ArrayList effects;
	public AnimationConfig animationConfig;

	public EffectAnimatedSprite(float x, float y, org.andengine.opengl.c.c.e region, org.andengine.opengl.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	public void setEffects(ArrayList effects) {
		this.effects = effects;
	}

	public void setAnimationConfig(AnimationConfig animationConfig) {
		this.animationConfig = animationConfig;
	}
}
