/*
 * Reads a sprite description XML file into an EntityConfig. load parses the file, derives the
 * resource directory from its path and hands the root element to parseSprite. parseSprite copies
 * into the config the image attributes, the animation attributes for the Animated type, the design
 * size from DesignSettings, an optional modifier file path and any click events. Any failure is
 * printed and yields null.
 */
package app.xml.loader;

import app.scene.loader.entity.EntityConfig;
import app.scene.loader.entity.value.NamedValue;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.util.TextUtil;

import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class SpriteLoader {
    /**
     * Returns null both when parsing throws and when parseSprite throws, since both run inside the
     * same try.
     */
    public static EntityConfig load(String xmlPath) {
        try {
            SAXBuilder builder = new SAXBuilder();
            // external entities and DTDs are never fetched
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Element rootElement;
            try (FileInputStream in = new FileInputStream(xmlPath)) {
                rootElement = builder.build(in).getRootElement();
            }
            // split takes a regex, so its dot matches any character. For "assets/hero/Sprite.xml"
            // the first piece is "assets/hero/", and a path without the pattern comes back whole.
            if (rootElement != null) {
                // resource paths in the file are relative to the part before "Sprite.xml"
                return parseSprite(xmlPath.split("Sprite.xml")[0], rootElement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The root needs a type attribute and a resources child holding an img child. If any of them
     * is missing, a NullPointerException is thrown here, which load turns into a null result.
     */
    private static EntityConfig parseSprite(String resourcePath, Element element) {
        EntityConfig config = new EntityConfig();
        String name = element.getAttributeValue("name");
        String type = element.getAttributeValue("type");
        Element resourcesElement = element.getChild("resources");
        Element modifierElement = element.getChild("modifier");
        Element img = resourcesElement.getChild("img");
        String src = img.getAttributeValue("src");
        String width = img.getAttributeValue("width");
        String height = img.getAttributeValue("height");
        String scale = img.getAttributeValue("scale");
        String modifierPath = null;
        if (modifierElement != null) {
            // getValue gives the element's text content, which is later prefixed with
            // resourcePath.
            modifierPath = modifierElement.getValue();
        }
        // Only the Animated type copies the tiling and frame attributes; absent ones are stored as
        // null. For any other type those config fields keep whatever EntityConfig gives them.
        if (type.equals("Animated")) {
            String row = img.getAttributeValue("row");
            String duration = img.getAttributeValue("duration");
            String col = img.getAttributeValue("col");
            String firstIndex = img.getAttributeValue("firstIndex");
            String lastIndex = img.getAttributeValue("lastIndex");
            String loop = img.getAttributeValue("loop");
            String frameIndices = img.getAttributeValue("eachDuration");
            config.tileRows = row;
            config.tileColumns = col;
            config.frameDuration = duration;
            config.startFrame = firstIndex;
            config.endFrame = lastIndex;
            config.loop = loop;
            config.frameIndices = frameIndices;
        }
        config.label = name;
        config.type = type;
        config.filePath = resourcePath + src;
        config.textureWidth = width;
        config.textureHeight = height;
        config.scale = scale;
        // The design width and height are read from DesignSettings at load time, not from this
        // file.
        String designWidth = DesignSettings.getDesignWidth();
        String designHeight = DesignSettings.getDesignHeight();
        config.designWidth = designWidth;
        config.designHeight = designHeight;
        // modifierPath stays unset on config when there is no modifier element or when
        // TextUtil.isNotEmpty rejects its text.
        if (TextUtil.isNotEmpty(modifierPath)) {
            config.modifierPath = resourcePath + modifierPath;
        }
        Element clickElement = element.getChild("click");
        if (clickElement != null) {
            // Only children named event count. Each becomes a NamedValue pairing its type
            // attribute with its src prefixed by resourcePath, plus the index, loop, duration and
            // stopModifier attributes as raw strings.
            List<Element> events = clickElement.getChildren("event");
            if (events != null && events.size() > 0) {
                ArrayList<NamedValue> controlValues = new ArrayList<NamedValue>();
                for (Element event : events) {
                    String action = event.getAttributeValue("type");
                    String sound = resourcePath + event.getAttributeValue("src");
                    String firstIndex = event.getAttributeValue("firstIndex");
                    String lastIndex = event.getAttributeValue("lastIndex");
                    String loopCount = event.getAttributeValue("loopCount");
                    String eachDuration = event.getAttributeValue("eachDuration");
                    String stopModifier = event.getAttributeValue("stopModifier");
                    NamedValue nv = new NamedValue(action, sound);
                    nv.firstIndex = firstIndex;
                    nv.lastIndex = lastIndex;
                    nv.loopCount = loopCount;
                    nv.eachDuration = eachDuration;
                    nv.stopModifier = stopModifier;
                    controlValues.add(nv);
                }
                // config.effects is replaced only when at least one event exists; otherwise it
                // keeps whatever EntityConfig holds.
                config.effects = controlValues;
            }
        }
        return config;
    }
}
