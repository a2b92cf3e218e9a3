/*
 * Moves an entity by an offset given as fractions of the screen, turned into pixels once at
 * construction.
 */
package app.scene.loader.entity.modifier;

import app.scene.loader.core.GameManager;

import org.andengine.c.a.i;
import org.andengine.c.a.r;
import org.jdom2.Element;

/**
 * The offset is screen-relative and multiplied by the screen size, as PathModifierConfig does.
 */
public final class MoveByModifier extends Modifier {

	private float duration;
	private float x;
	private float y;

	public MoveByModifier(Element xmlElement) {
		this.duration = Float.valueOf(xmlElement.getAttributeValue("pDuration"));
		// Screen size is read now, so GameManager.setScreenSize must come first; e.g. pX 0.25 on a
		// 1080-wide screen gives 270.
		this.x = Float.valueOf(xmlElement.getAttributeValue("pX")) * GameManager.getInstance().getScreenWidth();
		this.y = Float.valueOf(xmlElement.getAttributeValue("pY")) * GameManager.getInstance().getScreenHeight();
	}

	@Override
	public i build() {
		return new r(this.duration, this.x, this.y);
	}
}
