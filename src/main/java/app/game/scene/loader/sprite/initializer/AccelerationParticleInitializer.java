/*
 * Acceleration initializer taking min and max X, then min and max Y, from four required
 * attributes.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class AccelerationParticleInitializer extends ParticleInitializer {
	public AccelerationParticleInitializer(Element element) {
		super("Acceleration", values(element, "pMinAccelerationX", "pMaxAccelerationX", "pMinAccelerationY", "pMaxAccelerationY"));
	}
}
