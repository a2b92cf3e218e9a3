/*
 * Rotation initializer reading minimum then maximum rotation from two required attributes.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class RotationParticleInitializer extends ParticleInitializer {
	public RotationParticleInitializer(Element element) {
		super("Rotation", values(element, "pMinRotation", "pMaxRotation"));
	}
}
