/*
 * Gravity initializer that reads no attributes, so its value array is empty.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class GravityParticleInitializer extends ParticleInitializer {
	public GravityParticleInitializer(Element element) {
		super("Gravity", values(element));
	}
}
