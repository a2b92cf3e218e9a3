/*
 * Lifetime initializer reading minimum and maximum lifetime from two required attributes.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class ExpireParticleInitializer extends ParticleInitializer {
	public ExpireParticleInitializer(Element element) {
		super("Expire", values(element, "pMinLifeTime", "pMaxLifeTime"));
	}
}
