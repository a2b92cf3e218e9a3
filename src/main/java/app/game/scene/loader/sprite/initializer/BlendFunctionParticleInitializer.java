/*
 * Blend function initializer from two required attributes, source then destination, read as
 * numbers.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class BlendFunctionParticleInitializer extends ParticleInitializer {
	public BlendFunctionParticleInitializer(Element element) {
		super("BlendFunction", values(element, "pBlendFunctionSource", "pBlendFunctionDestination"));
	}
}
