/*
 * Parses a skew animation's duration and per-axis start and end skew from XML and passes them
 * unchanged to z when built. Unlike the scale and rotation configs, nothing is adjusted for screen
 * size.
 */
package app.scene.loader.entity.modifier;

import org.andengine.c.a.i;
import org.andengine.c.a.z;
import org.jdom2.Element;

public final class SkewModifierConfig extends Modifier {

	private float duration;
	private float fromSkewX;
	private float fromSkewY;
	private float toSkewX;
	private float toSkewY;
	
	public SkewModifierConfig() {}
	
	@SuppressWarnings("unchecked")
	public SkewModifierConfig(Element xmlElement) {
		String duration = xmlElement.getAttributeValue("pDuration");
		// All five attributes are required: a missing one makes Float.valueOf throw
		// NullPointerException, and unparsable text throws NumberFormatException.
		float durationFloat = Float.valueOf(duration);

		String fromSkewX = xmlElement.getAttributeValue("pFromSkewX");
		float fromSkewXFloat = Float.valueOf(fromSkewX);

		String toSkewX = xmlElement.getAttributeValue("pToSkewX");
		float toSkewXFloat = Float.valueOf(toSkewX);
		
		String fromSkewY = xmlElement.getAttributeValue("pFromSkewY");
		float fromSkewYFloat = Float.valueOf(fromSkewY);
		
		String toSkewY = xmlElement.getAttributeValue("pToSkewY");
		float toSkewYFloat = Float.valueOf(toSkewY);
		
		this.duration = durationFloat;
		this.fromSkewX = fromSkewXFloat;
		this.toSkewX = toSkewXFloat;
		
		this.fromSkewY = fromSkewYFloat;
		this.toSkewY = toSkewYFloat;		
	}
	
	@Override
	public i build() {
		return new z(this.duration, this.fromSkewX, this.toSkewX, this.fromSkewY, this.toSkewY);
	}
}
