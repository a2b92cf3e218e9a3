package app.sprite;

import app.scene.loader.model.ConfigSection;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

/**
 * List of effect frames read from an "effect" child element; isEmpty records whether the element
 * was missing.
 */
public final class EffectModifier extends ConfigSection {
    public ArrayList effects;

    public EffectModifier(Element effect) {
        Element e = effect.getChild("effect");
        if (e != null) {
            List params = e.getChildren();
            effects = new ArrayList();
            for (Element param : (List<Element>) params) {
                EffectFrame frame = new EffectFrame(param);
                effects.add(frame);
            }
            isEmpty = false;
        } else {
            isEmpty = true;
        }
    }

    @Override
    public final void copyFrom(ConfigSection effect) {
        EffectModifier modi = (EffectModifier) effect;
        // A section built without an "effect" element has no list and changes nothing.
        if (modi.isEmpty)
            return;
        if (effects == null) {
            effects = new ArrayList();
        }
        effects.addAll(modi.effects);
        isEmpty = false;
    }
}
