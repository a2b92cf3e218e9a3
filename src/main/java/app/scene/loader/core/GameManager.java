package app.scene.loader.core;

/**
 * The game's state: the folder that sprite and effect sources are relative to, the screen size and
 * the effect manager.
 */
public final class GameManager {
	private static final GameManager instance = new GameManager();
	public static String assetPath = "";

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

	public EffectManager getEffectManager() {
		return effectManager;
	}
}
