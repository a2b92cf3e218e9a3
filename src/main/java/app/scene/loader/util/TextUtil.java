package app.scene.loader.util;

public final class TextUtil {
	/** Not null and not "". */
	public static boolean isNotEmpty(String str) {
		// Whitespace counts as content, so " " is not empty.
		return str != null && !str.equals("");
	}
}
