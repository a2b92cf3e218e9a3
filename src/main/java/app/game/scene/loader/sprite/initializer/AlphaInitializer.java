/*
 * Alpha initializer from two required attributes, minimum then maximum alpha.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class AlphaInitializer extends ParticleInitializer {
	public AlphaInitializer(Element element) {
		super("Alpha", values(element, "pMinAlpha", "pMaxAlpha"));
	}
}
