package app.scene.loader.entity.value;

/**
 * A key and a value.
 */
public final class NamedValue {
	/**
	 * The aux fields are never set by either constructor.
	 */
	public String name;
	public String value;

	public String auxC;
	public String auxD;
	public String auxE;
	public String auxF;
	public String auxG;
	
	public NamedValue() {}
	
	public NamedValue(String key, String aValue) {
		name = key;
		value = aValue;
	}
}
