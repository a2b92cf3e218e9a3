package app.game.scene.loader.common;

import app.scene.loader.core.GameManager;

/**
 * Design coordinates given as text, converted to the screen with GameManager's scale.
 */
public final class ScreenUnits {
	public static float toX(String x) {
		// Example: "12.5" with a scale of 2 gives 25; null text throws.
		return Float.valueOf(x) * GameManager.getInstance().scaleX();
	}

	public static float toY(String y) {
		return Float.valueOf(y) * GameManager.getInstance().scaleY();
	}
}
