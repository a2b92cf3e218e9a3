/*
 * Velocity initializer taking min and max X, then min and max Y, from four required attributes.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class VelocityParticleInitializer extends ParticleInitializer {
	public VelocityParticleInitializer(Element element) {
		super("Velocity", values(element, "pMinVelocityX", "pMaxVelocityX", "pMinVelocityY", "pMaxVelocityY"));
	}
}
