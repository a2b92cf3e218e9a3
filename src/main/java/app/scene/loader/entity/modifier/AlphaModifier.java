/*
 * Fades alpha from one value to another over a duration, all three read from required attributes.
 */
package app.scene.loader.entity.modifier;

import org.andengine.c.a.b;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class AlphaModifier extends Modifier {

	private float duration;
	private float fromAlpha;
	private float toAlpha;

	public AlphaModifier(Element xmlElement) {
		// A missing attribute makes Float.valueOf throw from the constructor.
		this.duration = Float.valueOf(xmlElement.getAttributeValue("pDuration"));
		this.fromAlpha = Float.valueOf(xmlElement.getAttributeValue("pFromAlpha"));
		this.toAlpha = Float.valueOf(xmlElement.getAttributeValue("pToAlpha"));
	}

	@Override
	public i build() {
		return new b(this.duration, this.fromAlpha, this.toAlpha);
	}
}
