/*
 * Rotation modifier over a time window: from and to time, then from and to rotation, each a
 * required attribute.
 */
package app.game.scene.loader.sprite.modifier;

import app.game.scene.loader.sprite.initializer.ParticleInitializer;

import org.jdom2.Element;

public final class RotationParticleModifier extends ParticleModifier {
	public RotationParticleModifier(Element element) {
		super("Rotation", ParticleInitializer.values(element, "pFromTime", "pToTime", "pFromRotation", "pToRotation"));
	}
}
