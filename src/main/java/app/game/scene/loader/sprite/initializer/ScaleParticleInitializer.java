/*
 * Scale initializer reading minimum then maximum scale from two required attributes.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class ScaleParticleInitializer extends ParticleInitializer {
	public ScaleParticleInitializer(Element element) {
		super("Scale", values(element, "pMinScale", "pMaxScale"));
	}
}
