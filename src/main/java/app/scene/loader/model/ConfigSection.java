package app.scene.loader.model;

/**
 * One section of a scene's config; isEmpty is true when the scene file has none.
 */
public abstract class ConfigSection {
	/**
	 * Defaults to false; subclasses set it in their constructors.
	 */
	public boolean isEmpty;

	/** Merges another config's section of the same kind into this one. */
	public abstract void copyFrom(ConfigSection config);
}
