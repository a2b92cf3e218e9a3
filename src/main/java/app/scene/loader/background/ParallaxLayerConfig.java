package app.scene.loader.background;

import org.jdom2.Element;

/**
 * A layer of an auto-parallax background, with its parallax factor as raw text.
 */
public final class ParallaxLayerConfig extends BackgroundLayerConfig {
	public String parallaxFactor;

	public ParallaxLayerConfig(Element element) {
		super(element);
		// Kept as text and never parsed here; null when the attribute is missing.
		parallaxFactor = element.getAttributeValue("pParallaxFactor");
	}
}
