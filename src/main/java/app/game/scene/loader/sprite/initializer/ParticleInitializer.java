package app.game.scene.loader.sprite.initializer;

import org.andengine.c.b.b;
import org.jdom2.Element;

/**
 * A particle initializer read from its element: the values of the named attributes, in order, each
 * required.
 */
public abstract class ParticleInitializer {
	private final String kind;
	private final float[] values;

	protected ParticleInitializer(String kind, float[] values) {
		this.kind = kind;
		this.values = values;
	}

	/** The named attributes of the element as numbers; a missing one throws. */
	public static float[] values(Element element, String... names) {
		// The result's order matches names; no names gives an empty array, as Gravity uses.
		float[] values = new float[names.length];
		for (int i = 0; i < names.length; i++) {
			// Text that is not a number throws NumberFormatException; a missing attribute throws
			// NullPointerException.
			values[i] = Float.valueOf(element.getAttributeValue(names[i]));
		}
		return values;
	}

	public b build() {
		return new b(kind, values);
	}
}
