/*
 * Base for particle modifiers: keeps a kind name and its values, and build() passes both unchanged
 * to the engine's modifier.
 */
package app.game.scene.loader.sprite.modifier;

import org.andengine.c.b.c;

/**
 * A particle modifier read from its element.
 */
public abstract class ParticleModifier {
	private final String kind;
	private final float[] values;

	protected ParticleModifier(String kind, float[] values) {
		this.kind = kind;
		this.values = values;
	}

	public c build() {
		return new c(kind, values);
	}
}
