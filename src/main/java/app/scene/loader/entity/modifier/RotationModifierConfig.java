/*
 * Parses a rotation's duration, start and end angles and optional pivot from XML; build passes the
 * five stored values to t unchanged. Only the pivot is adjusted for the screen, once, at parse
 * time.
 */
package app.scene.loader.entity.modifier;

import app.scene.loader.core.GameManager;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.util.TextUtil;

import org.andengine.c.a.i;
import org.andengine.c.a.t;
import org.jdom2.Element;

public final class RotationModifierConfig extends Modifier {

	private float duration;
	private float fromRotation;
	private float toRotation;
	private float pivotX = 0;
	private float pivotY = 0;
	
	public RotationModifierConfig() {}
	
	/**
	 * Takes the larger of the screen/design width and height ratios, or 1 when no design width is
	 * set; a 1920x1080 screen on a 1280x800 design gives 1.5 against 1.35, so 1.5.
	 */
	private static float referenceScale() {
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
		
		return scale;
	}
	
	@SuppressWarnings("unchecked")
	public RotationModifierConfig(Element xmlElement) {
		String duration = xmlElement.getAttributeValue("pDuration");
		// Duration and both angles are required; a missing attribute makes Float.valueOf throw.
		float durationFloat = Float.valueOf(duration);

		String fromRotation = xmlElement.getAttributeValue("pFromRotation");
		float fromRotationFloat = Float.valueOf(fromRotation);

		String toRotation = xmlElement.getAttributeValue("pToRotation");
		float toRotationFloat = Float.valueOf(toRotation);
		
		String rotationCenterX = xmlElement.getAttributeValue("pRotationCenterX");
		String rotationCenterY = xmlElement.getAttributeValue("pRotationCenterY");
		
		float xValue = 0f;
		if (TextUtil.isNotEmpty(rotationCenterX)) {
			// A pivot of 100 with a reference scale of 1.5 is stored as 150; an absent pivot stays
			// 0.
			xValue = Float.valueOf(rotationCenterX) * referenceScale();
		}
		
		float yValue = 0f;
		if (TextUtil.isNotEmpty(rotationCenterY)) {
			yValue = Float.valueOf(rotationCenterY) * referenceScale();
		} 
		
		this.duration = durationFloat;
		this.fromRotation = fromRotationFloat;
		this.toRotation = toRotationFloat;
		this.pivotX = xValue;
		this.pivotY = yValue;
	}
	
	@Override
	public i build() {
		return new t(this.duration, this.fromRotation, this.toRotation, this.pivotX, this.pivotY);
	}
}
