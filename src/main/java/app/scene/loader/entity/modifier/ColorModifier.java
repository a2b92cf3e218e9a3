/*
 * Tweens red, green and blue together over one duration; the seven values come from required
 * attributes and are passed to the engine's modifier as duration, then a from/to pair per channel.
 */
package app.scene.loader.entity.modifier;

import org.andengine.c.a.c;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class ColorModifier extends Modifier {

	private float duration;
	private float fromRed;
	private float toRed;
	private float fromGreen;
	private float toGreen;
	private float fromBlue;
	private float toBlue;

	public ColorModifier(Element xmlElement) {
		this.duration = Float.valueOf(xmlElement.getAttributeValue("pDuration"));
		this.fromRed = Float.valueOf(xmlElement.getAttributeValue("pFromRed"));
		this.toRed = Float.valueOf(xmlElement.getAttributeValue("pToRed"));
		this.fromGreen = Float.valueOf(xmlElement.getAttributeValue("pFromGreen"));
		this.toGreen = Float.valueOf(xmlElement.getAttributeValue("pToGreen"));
		this.fromBlue = Float.valueOf(xmlElement.getAttributeValue("pFromBlue"));
		this.toBlue = Float.valueOf(xmlElement.getAttributeValue("pToBlue"));
	}

	@Override
	public i build() {
		// Argument order must stay duration, red pair, green pair, blue pair, matching how the
		// fields were read.
		return new c(this.duration, this.fromRed, this.toRed, this.fromGreen, this.toGreen, this.fromBlue, this.toBlue);
	}
}
