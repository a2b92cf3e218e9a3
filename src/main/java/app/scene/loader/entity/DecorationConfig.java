/*
 * Collects the sprite children of a "decoration" element into a list and a name-keyed map, and
 * merges other decoration sections into both through copyFrom.
 */
package app.scene.loader.entity;

import app.scene.loader.model.ConfigSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom2.Element;

public final class DecorationConfig extends ConfigSection {
	public ArrayList sprites;
	
	private HashMap spritesByName;
	
	/**
	 * The element constructor calls this first so that its loop can add to both collections.
	 */
	public DecorationConfig() {
		sprites = new ArrayList();		
		spritesByName = new HashMap();
	}
	
	@SuppressWarnings("unchecked")
	public DecorationConfig(Element xmlElement) {
		this();
		
		Element decorationElement = xmlElement.getChild("decoration");
		
		if (decorationElement == null) {
			isEmpty = true;
			return;
		}
		
		List<Element> spriteElements = decorationElement.getChildren("sprite");		
		for (Element spriteElement: spriteElements) {
			String id = spriteElement.getAttributeValue("id");
			String name = spriteElement.getAttributeValue("name");
			String src = spriteElement.getAttributeValue("src");

			String x = spriteElement.getAttributeValue("x");
			String y = spriteElement.getAttributeValue("y");
			
			SpriteConfig config = new SpriteConfig(id, name, src, x, y);
			
			sprites.add(config);
			// Sprites that share a name all stay in the list, but the map keeps only the last one.
			spritesByName.put(name, config);
		}
		
		isEmpty = false;
	}
	
	@Override
	public void copyFrom(ConfigSection config) {
		DecorationConfig decorationConfig = (DecorationConfig) config;
		
		// Appends rather than replaces, so repeated copies accumulate sprites.
		sprites.addAll(decorationConfig.sprites);
		spritesByName.putAll(decorationConfig.spritesByName);
		
		isEmpty = false;
	}
}
