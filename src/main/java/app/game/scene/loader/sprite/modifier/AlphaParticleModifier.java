/*
 * Alpha modifier over a time window: from and to time, then from and to alpha, each a required
 * attribute.
 */
package app.game.scene.loader.sprite.modifier;

import app.game.scene.loader.sprite.initializer.ParticleInitializer;

import org.jdom2.Element;

public final class AlphaParticleModifier extends ParticleModifier {
	public AlphaParticleModifier(Element element) {
		super("Alpha", ParticleInitializer.values(element, "pFromTime", "pToTime", "pFromAlpha", "pToAlpha"));
	}
}
