/*
 * Scale modifier over a time window: from and to time, then from and to scale, each a required
 * attribute.
 */
package app.game.scene.loader.sprite.modifier;

import app.game.scene.loader.sprite.initializer.ParticleInitializer;

import org.jdom2.Element;

public final class ScaleParticleModifier extends ParticleModifier {
	public ScaleParticleModifier(Element element) {
		super("Scale", ParticleInitializer.values(element, "pFromTime", "pToTime", "pFromScale", "pToScale"));
	}
}
