/*
 * Moves an entity between two points given as fractions of the screen, fixed in pixels when the
 * config is built.
 */
package app.scene.loader.entity.modifier;

import app.scene.loader.core.GameManager;

import org.andengine.c.a.i;
import org.andengine.c.a.q;
import org.jdom2.Element;

/**
 * Coordinates are screen-relative and multiplied by the screen size, as PathModifierConfig does.
 */
public final class MoveModifier extends Modifier {

	private float duration;
	private float fromX;
	private float toX;
	private float fromY;
	private float toY;

	public MoveModifier(Element xmlElement) {
		// Read once here, so setScreenSize must run before any move config is read, or every
		// coordinate becomes 0.
		float screenWidth = GameManager.getInstance().getScreenWidth();
		float screenHeight = GameManager.getInstance().getScreenHeight();

		this.duration = Float.valueOf(xmlElement.getAttributeValue("pDuration"));
		// For example pFromX 0.5 on a 1080-pixel-wide screen gives 540.
		this.fromX = Float.valueOf(xmlElement.getAttributeValue("pFromX")) * screenWidth;
		this.toX = Float.valueOf(xmlElement.getAttributeValue("pToX")) * screenWidth;
		this.fromY = Float.valueOf(xmlElement.getAttributeValue("pFromY")) * screenHeight;
		this.toY = Float.valueOf(xmlElement.getAttributeValue("pToY")) * screenHeight;
	}

	@Override
	public i build() {
		return new q(this.duration, this.fromX, this.toX, this.fromY, this.toY);
	}
}
