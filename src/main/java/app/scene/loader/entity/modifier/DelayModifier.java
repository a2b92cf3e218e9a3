/*
 * Waits for the duration in the required pDuration attribute; build() makes the engine's delay
 * modifier.
 */
package app.scene.loader.entity.modifier;

import org.andengine.c.a.d;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class DelayModifier extends Modifier {

	private float duration;

	public DelayModifier(Element xmlElement) {
		this.duration = Float.valueOf(xmlElement.getAttributeValue("pDuration"));
	}

	@Override
	public i build() {
		return new d(this.duration);
	}
}
