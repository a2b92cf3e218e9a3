/*
 * Turns an XML file describing an entity modifier into a tree of Modifier objects. loadModifier
 * parses the file, reads the root's name attribute and its Modifier child, and creates the root
 * object from that child's type attribute, with no parent. The three composite types,
 * ParallelEntityModifier, LoopEntityModifier and SequenceEntityModifier, are filled by
 * parseChildModifiers. It recurses into nested composites and hands each leaf its own element. Any
 * exception during parsing or building is printed, and loadModifier returns null.
 */
package app.xml.loader;

import app.game.scene.loader.entity.cache.ModifierCache;
import app.scene.loader.entity.modifier.AlphaModifier;
import app.scene.loader.entity.modifier.ColorModifier;
import app.scene.loader.entity.modifier.DelayModifier;
import app.scene.loader.entity.modifier.LoopModifier;
import app.scene.loader.entity.modifier.Modifier;
import app.scene.loader.entity.modifier.MoveByModifier;
import app.scene.loader.entity.modifier.MoveModifier;
import app.scene.loader.entity.modifier.ParallelModifierConfig;
import app.scene.loader.entity.modifier.PathModifierConfig;
import app.scene.loader.entity.modifier.RotationModifierConfig;
import app.scene.loader.entity.modifier.ScaleModifierConfig;
import app.scene.loader.entity.modifier.SequenceModifierConfig;
import app.scene.loader.entity.modifier.SkewModifierConfig;

import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class ModifierLoader {
    /**
     * Builds a fresh child list for parent from every child element, whatever its tag, and
     * replaces parent's children with it. The recursive calls ignore the returned parent, since
     * the tree is linked through setParent and setChildren.
     */
    private Modifier parseChildModifiers(Element element, Modifier parent) {
        Modifier modifier;
        List<Element> children = element.getChildren();
        List<Modifier> newChildren = new ArrayList<Modifier>();
        // A child without a type attribute makes equals throw NullPointerException. That
        // propagates out of every level of recursion to loadModifier's catch.
        for (Element child : children) {
            String type = child.getAttributeValue("type");
            if (type.equals("ParallelEntityModifier")) {
                modifier = new ParallelModifierConfig();
                modifier.setType("ParallelEntityModifier");
                // Depth is set before recursing because the grandchildren compute theirs from this
                // modifier's getDepth(). For example, a Sequence root at 0 holding a Loop gives
                // the Loop 1 and the Loop's AlphaModifier 2.
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
                parseChildModifiers(child, modifier);
            } else if (type.equals("LoopEntityModifier")) {
                modifier = new LoopModifier();
                modifier.setType("LoopEntityModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
                parseChildModifiers(child, modifier);
            } else if (type.equals("SequenceEntityModifier")) {
                modifier = new SequenceModifierConfig();
                modifier.setType("SequenceEntityModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
                parseChildModifiers(child, modifier);
            } else if (type.equals("AlphaModifier")) {
                // Leaf modifiers receive the child element itself and are not recursed into here,
                // so their children never pass through this method.
                modifier = new AlphaModifier(child);
                modifier.setType("AlphaModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
            } else if (type.equals("MoveModifier")) {
                modifier = new MoveModifier(child);
                modifier.setType("MoveModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
            } else if (type.equals("ScaleModifier")) {
                modifier = new ScaleModifierConfig(child);
                modifier.setType("ScaleModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
            } else if (type.equals("RotationModifier")) {
                modifier = new RotationModifierConfig(child);
                modifier.setType("RotationModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
            } else if (type.equals("PathModifier")) {
                modifier = new PathModifierConfig(child);
                modifier.setType("PathModifier");
                modifier.setParent(parent);
                modifier.setDepth(parent.getDepth() + 1);
            } else if (type.equals("DelayModifier")) {
                modifier = new DelayModifier(child);
                modifier.setType("DelayModifier");
                modifier.setDepth(parent.getDepth() + 1);
                modifier.setParent(parent);
            } else if (type.equals("ColorModifier")) {
                modifier = new ColorModifier(child);
                modifier.setType("ColorModifier");
                modifier.setParent(parent);
                modifier.setDepth(parent.getDepth() + 1);
            } else if (type.equals("SkewModifier")) {
                modifier = new SkewModifierConfig(child);
                modifier.setType("SkewModifier");
                modifier.setParent(parent);
                modifier.setDepth(parent.getDepth() + 1);
            } else if (type.equals("MoveByModifier")) {
                modifier = new MoveByModifier(child);
                modifier.setType("MoveByModifier");
                modifier.setParent(parent);
                modifier.setDepth(parent.getDepth() + 1);
            } else {
                modifier = null;
            }
            newChildren.add(modifier);
        }
        parent.setChildren(newChildren);
        return parent;
    }

    /**
     * Each call parses the file anew. It returns the root modifier, null for an unrecognised root
     * type, or null when reading, parsing or building fails.
     */
    public final Modifier loadModifier(String xmlPath) {
        Modifier root;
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
            // try-with-resources closes the stream once the document is built, before any modifier
            // objects are created.
            try (FileInputStream in = new FileInputStream(xmlPath)) {
                rootElement = builder.build(in).getRootElement();
            }
            if (rootElement != null) {
                // After the type dispatch below, the root is stored in this cache under the root
                // element's name attribute, even when the root is null.
                ModifierCache cache = new ModifierCache();
                String name = rootElement.getAttributeValue("name");
                // Only the first child named Modifier is used. If there is none, getAttributeValue
                // on the null result throws, and the catch turns that into a null return.
                Element modifierElement = rootElement.getChild("Modifier");
                String type = modifierElement.getAttributeValue("type");
                // Composite roots are created empty. parseChildModifiers fills them from the
                // Modifier element's children, at depth 1.
                if (type.equals("ParallelEntityModifier")) {
                    root = new ParallelModifierConfig();
                    root.setType("ParallelEntityModifier");
                    root.setDepth(0);
                    root.setParent(null);
                    parseChildModifiers(modifierElement, root);
                } else if (type.equals("LoopEntityModifier")) {
                    root = new LoopModifier();
                    root.setType("LoopEntityModifier");
                    root.setDepth(0);
                    root.setParent(null);
                    parseChildModifiers(modifierElement, root);
                } else if (type.equals("SequenceEntityModifier")) {
                    root = new SequenceModifierConfig();
                    root.setType("SequenceEntityModifier");
                    root.setDepth(0);
                    root.setParent(null);
                    parseChildModifiers(modifierElement, root);
                } else if (type.equals("AlphaModifier")) {
                    // Leaf roots take the Modifier element directly and get no children list from
                    // this loader.
                    root = new AlphaModifier(modifierElement);
                    root.setType("AlphaModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("MoveModifier")) {
                    root = new MoveModifier(modifierElement);
                    root.setType("MoveModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("ScaleModifier")) {
                    root = new ScaleModifierConfig(modifierElement);
                    root.setType("ScaleModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("RotationModifier")) {
                    root = new RotationModifierConfig(modifierElement);
                    root.setType("RotationModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("PathModifier")) {
                    root = new PathModifierConfig(modifierElement);
                    root.setType("PathModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("DelayModifier")) {
                    root = new DelayModifier(modifierElement);
                    root.setType("DelayModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("ColorModifier")) {
                    root = new ColorModifier(modifierElement);
                    root.setType("ColorModifier");
                    root.setParent(null);
                    root.setDepth(0);
                } else if (type.equals("SkewModifier")) {
                    root = new SkewModifierConfig(modifierElement);
                    root.setType("SkewModifier");
                    root.setParent(null);
                    root.reset();
                } else if (type.equals("MoveByModifier")) {
                    root = new MoveByModifier(modifierElement);
                    root.setType("MoveByModifier");
                    root.setParent(null);
                    root.reset();
                } else {
                    root = null;
                }
                cache.modifiers.put(name, root);
                return root;
            }
        } catch (Exception e) {
            // Exceptions of any kind are only printed, including NullPointerExceptions from
            // missing elements or attributes. Callers see just the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
