package app.scene.loader.model;

import app.scene.loader.background.BackgroundConfig;
import app.scene.loader.entity.DecorationConfig;
import app.sprite.EffectConfig;

import java.util.HashMap;

import org.jdom2.Element;

/**
 * A scene file's sections by name: "background", "decoration" and "effect". The root's designWidth
 * and designHeight set the design resolution.
 */
public final class SceneConfig {
	private final HashMap<String, ConfigSection> sections = new HashMap<String, ConfigSection>();

	public SceneConfig(Element root) {
		// Sets the static design size as a side effect, replacing any earlier scene's; missing
		// attributes give null.
		DesignSettings.setDesignSize(root.getAttributeValue("designWidth"), root.getAttributeValue("designHeight"));
		sections.put("background", new BackgroundConfig(root));
		sections.put("decoration", new DecorationConfig(root));
		sections.put("effect", new EffectConfig(root));
	}

	public ConfigSection getSection(String name) {
		// Null for any name other than the three put in the constructor.
		return sections.get(name);
	}
}
