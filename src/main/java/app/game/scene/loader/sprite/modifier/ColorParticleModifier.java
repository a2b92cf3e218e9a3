/*
 * Color modifier with eight required values: from and to time, then from and to red, green and
 * blue.
 */
package app.game.scene.loader.sprite.modifier;

import app.game.scene.loader.sprite.initializer.ParticleInitializer;

import org.jdom2.Element;

public final class ColorParticleModifier extends ParticleModifier {
	public ColorParticleModifier(Element element) {
		super("Color", ParticleInitializer.values(element, "pFromTime", "pToTime", "pFromRed", "pToRed", "pFromGreen", "pToGreen", "pFromBlue", "pToBlue"));
	}
}
