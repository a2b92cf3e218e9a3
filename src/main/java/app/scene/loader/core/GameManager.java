package app.scene.loader.core;

import app.scene.loader.model.DesignSettings;
import app.scene.loader.util.TextUtil;

/**
 * The game's state: the folder that sprite and effect sources are relative to, the screen size and
 * the effect manager.
 */
public final class GameManager {
	private static final GameManager instance = new GameManager();
	/**
	 * Static and shared; configs read it when they are constructed, so it has to be set before
	 * parsing.
	 */
	public static String assetPath = "";

	/**
	 * Zero until setScreenSize, which makes every scale and every screen-relative size zero.
	 */
	private float screenWidth;
	private float screenHeight;
	private final EffectManager effectManager = new EffectManager();

	public static GameManager getInstance() {
		return instance;
	}

	public float getScreenWidth() {
		return screenWidth;
	}

	public float getScreenHeight() {
		return screenHeight;
	}

	public void setScreenSize(float width, float height) {
		screenWidth = width;
		screenHeight = height;
	}

	/** The screen-to-design ratio across; 1 when no design width is set. */
	public float scaleX() {
		String designWidth = DesignSettings.getDesignWidth();
		// Example: a design width of "480" on a screen 960 wide gives 2; non-numeric text throws
		// NumberFormatException.
		return TextUtil.isNotEmpty(designWidth) ? screenWidth / Float.valueOf(designWidth) : 1;
	}

	/** The screen-to-design ratio down; 1 when no design width is set. */
	public float scaleY() {
		String designHeight = DesignSettings.getDesignHeight();
		return TextUtil.isNotEmpty(DesignSettings.getDesignWidth()) ? screenHeight / Float.valueOf(designHeight) : 1;
	}

	public EffectManager getEffectManager() {
		return effectManager;
	}
}
