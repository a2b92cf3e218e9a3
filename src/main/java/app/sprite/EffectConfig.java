package app.sprite;

import app.scene.loader.model.ConfigSection;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

/**
 * List of effect frames read from an "effect" child element; isEmpty records whether the element
 * was missing.
 */
public final class EffectConfig extends ConfigSection {
    public ArrayList effects;

    public EffectConfig(Element xmlElement) {
        Element effectElement = xmlElement.getChild("effect");
        if (effectElement != null) {
            List<Element> frameElements = effectElement.getChildren();
            // The list exists only when the element does; otherwise effects stays null.
            effects = new ArrayList();
            for (Element frameElement : frameElements) {
                EffectFrame frame = new EffectFrame(frameElement);
                effects.add(frame);
            }
            isEmpty = false;
        } else {
            isEmpty = true;
        }
    }

    @Override
    public final void copyFrom(ConfigSection config) {
        // A section of another kind throws ClassCastException here.
        EffectConfig effectConfig = (EffectConfig) config;
        // A section built without an "effect" element has no list and changes nothing.
        if (effectConfig.isEmpty)
            return;
        if (effects == null) {
            effects = new ArrayList();
        }
        // Frames are shared with the other config, not copied.
        effects.addAll(effectConfig.effects);
        isEmpty = false;
    }
}
