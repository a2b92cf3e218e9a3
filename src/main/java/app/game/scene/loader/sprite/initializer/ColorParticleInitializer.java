/*
 * Color initializer with six required values: min and max red, green, then blue.
 */
package app.game.scene.loader.sprite.initializer;

import org.jdom2.Element;

public final class ColorParticleInitializer extends ParticleInitializer {
	public ColorParticleInitializer(Element element) {
		super("Color", values(element, "pMinRed", "pMaxRed", "pMinGreen", "pMaxGreen", "pMinBlue", "pMaxBlue"));
	}
}
