package app.scene.loader.entity.value;

/**
 * A key and a value.
 */
public final class NamedValue {
	/**
	 * The click-event fields are set by SpriteLoader, not by either constructor.
	 */
	public String name;
	public String value;

	public String firstIndex;
	public String lastIndex;
	public String loopCount;
	public String eachDuration;
	public String stopModifier;
	
	public NamedValue() {}
	
	public NamedValue(String key, String aValue) {
		name = key;
		value = aValue;
	}
}
