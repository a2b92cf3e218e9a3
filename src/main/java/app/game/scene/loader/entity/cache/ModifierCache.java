package app.game.scene.loader.entity.cache;

import app.scene.loader.entity.modifier.Modifier;

import java.util.HashMap;

/**
 * Modifier trees by the name of their file.
 */
public final class ModifierCache {
	/**
	 * Keys are file names; putting a name again replaces the earlier tree.
	 */
	public final HashMap<String, Modifier> modifiers = new HashMap<String, Modifier>();
}
