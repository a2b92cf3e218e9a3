/*
 * Parses the "background" child of a config element into either plain layers or auto-parallax
 * layers, chosen by the type attribute. copyFrom lets a later section overwrite an earlier one,
 * and isNotAutoParallax tells callers which of the two lists applies.
 */
package app.scene.loader.background;

import app.scene.loader.model.ConfigSection;
import app.scene.loader.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

public final class BackgroundConfig extends ConfigSection {
	public String type;
	public String duration;
	public ArrayList layers;
	public ArrayList parallaxLayers;

	public BackgroundConfig(Element xmlElement) {
		Element backgroundElement = xmlElement.getChild("background");
		
		if (backgroundElement == null) {
			isEmpty = true;
			return;
		}
			
		String type = backgroundElement.getAttributeValue("type");
		this.type  = type;
		this.duration  = backgroundElement.getAttributeValue("duration");

		// When TextUtil rejects type, the layers are plain: each child element becomes a
		// BackgroundLayerConfig, whatever its tag name.
		if (!TextUtil.isNotEmpty(type)) {
			ArrayList backgroundLayers = new ArrayList();
		
			// parse the internal xml elements
			@SuppressWarnings("unchecked")
			List<Element> elements = backgroundElement.getChildren();		
			for (Element element: elements) {
				BackgroundLayerConfig layerConfig = new BackgroundLayerConfig(element);
				backgroundLayers.add(layerConfig);
			}
			
			layers = backgroundLayers;
			isEmpty = false;
		} else if (type.equals("AutoParallaxBackground")) {
			ArrayList backgroundLayers = new ArrayList();
			
			// parse the internal xml elements
			@SuppressWarnings("unchecked")
			List<Element> elements = backgroundElement.getChildren();		
			for (Element element: elements) {
				ParallaxLayerConfig parallaxLayer = new ParallaxLayerConfig(element);
				backgroundLayers.add(parallaxLayer);
			}
			
			parallaxLayers = backgroundLayers;
			isEmpty = false;
		}
	}
	
	@Override
	public void copyFrom(ConfigSection config) {
		BackgroundConfig backgroundConfig = (BackgroundConfig) config;
		// An empty source leaves this section untouched, so an empty override keeps the values
		// already copied in.
		if (backgroundConfig.isEmpty)
			return;
		
		type = backgroundConfig.type;
		layers = backgroundConfig.layers;
		parallaxLayers = backgroundConfig.parallaxLayers;
		duration = backgroundConfig.duration;
		
		isEmpty = false;
	}
	
	public boolean isNotAutoParallax() {
		// True when TextUtil rejects type and for any type other than AutoParallaxBackground.
		return !TextUtil.isNotEmpty(type) || !type.equals("AutoParallaxBackground"); 
	}
}
