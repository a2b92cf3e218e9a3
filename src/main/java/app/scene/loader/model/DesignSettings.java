package app.scene.loader.model;

/**
 * The design resolution of the scene, as raw text; null until a scene sets it.
 */
public final class DesignSettings {
	private static String designWidth;
	private static String designHeight;

	public static void setDesignSize(String width, String height) {
		// Static: the last scene to call this sets the scale for all of them.
		designWidth = width;
		designHeight = height;
	}

	public static String getDesignWidth() {
		return designWidth;
	}

	public static String getDesignHeight() {
		return designHeight;
	}
}
