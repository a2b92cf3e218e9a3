/*
 * Parses a scale animation's duration, per-axis start and end factors and optional pivot from XML,
 * keeping them unscaled. build multiplies every factor and the pivot by the current
 * screen-to-design scale and passes them to v. The result therefore depends on the screen size at
 * build time, not at parse time.
 */
package app.scene.loader.entity.modifier;

import app.scene.loader.core.GameManager;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.util.TextUtil;

import org.andengine.c.a.i;
import org.andengine.c.a.v;
import org.jdom2.Element;

public final class ScaleModifierConfig extends Modifier {

	private float duration;
	private float fromScaleX;
	private float fromScaleY;
	private float toScaleX;
	private float toScaleY;
	
	private float pivotX = 0;
	private float pivotY = 0;

	public ScaleModifierConfig() {}
	
	@SuppressWarnings("unchecked")
	public ScaleModifierConfig(Element xmlElement) {
		// Duration and the four scale factors are required; the pivot defaults to 0.
		String duration = xmlElement.getAttributeValue("pDuration");
		float durationFloat = Float.valueOf(duration);

		String fromScaleX = xmlElement.getAttributeValue("pFromScaleX");
		float fromScaleXFloat = Float.valueOf(fromScaleX);

		String toScaleX = xmlElement.getAttributeValue("pToScaleX");
		float toScaleXFloat = Float.valueOf(toScaleX);

		String fromScaleY = xmlElement.getAttributeValue("pFromScaleY");
		float fromScaleYFloat = Float.valueOf(fromScaleY);

		String toScaleY = xmlElement.getAttributeValue("pToScaleY");
		float toScaleYFloat = Float.valueOf(toScaleY);
		
		String scaleCenterX = xmlElement.getAttributeValue("pScaleCenterX");
		String scaleCenterY = xmlElement.getAttributeValue("pScaleCenterY");
		
		float xValue = 0f;
		if (TextUtil.isNotEmpty(scaleCenterX)) {
			xValue = Float.valueOf(scaleCenterX);
		}
		
		float yValue = 0f;
		if (TextUtil.isNotEmpty(scaleCenterY)) {
			yValue = Float.valueOf(scaleCenterY);
		} 
		
		this.duration = durationFloat;
		
		this.fromScaleX = fromScaleXFloat;
		this.toScaleX = toScaleXFloat;
		
		this.fromScaleY = fromScaleYFloat;
		this.toScaleY = toScaleYFloat;		
		
		this.pivotX = xValue;
		this.pivotY = yValue;
	}
	
	@Override
	public i build() {
		// Same rule as the entity scaling: the larger of the screen/design width and height
		// ratios, or 1 without a design width.
		String designWidth = DesignSettings.getDesignWidth();
		String designHeight = DesignSettings.getDesignHeight();
		
		float scale = 1;
		
		if (TextUtil.isNotEmpty(designWidth)) {
			float screenWidth = GameManager.getInstance().getScreenWidth();
			float screenHeight = GameManager.getInstance().getScreenHeight();
			
			float designWidthF = Float.valueOf(designWidth);
			float designHeightF = Float.valueOf(designHeight);
			
			float scaleX = screenWidth / designWidthF;
			float scaleY = screenHeight / designHeightF;
			
			scale = scaleX;
			
			if (scaleY > scaleX) {
				scale = scaleY;
			}
		}
		
		// The factors are multiplied too, so a scale from 1 to 2 at a screen scale of 1.5 runs
		// from 1.5 to 3, and a pivot of 40 becomes 60. The arguments go in the order fromX, toX,
		// fromY, toY.
		return new v(this.duration, fromScaleX * scale, toScaleX * scale, fromScaleY * scale, toScaleY * scale, pivotX * scale, pivotY * scale);
	}
}
