package app.scene.loader.background;

import app.scene.loader.core.GameManager;

import org.jdom2.Element;

/**
 * One background layer as raw attribute text; src is relative to the asset path.
 */
public class BackgroundLayerConfig {
	public String layerId;
	public String texturePath;
	public String positionX;
	public String positionY;

	public BackgroundLayerConfig(Element element) {
		layerId = element.getAttributeValue("id");
		// assetPath is read now, so it must be set before parsing; a missing src is joined as
		// "null".
		texturePath = GameManager.assetPath + element.getAttributeValue("src");
		positionX = element.getAttributeValue("x");
		positionY = element.getAttributeValue("y");
	}
}
