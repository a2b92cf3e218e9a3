/*
 * Keeps one particle emitter's settings as raw attribute strings read from an XML element, and
 * later turns them into engine objects. The two-argument constructor reads the emitter attributes
 * and the optional particle image. It then fills the initializer and modifier lists by mapping
 * each child's type attribute to a wrapper class. createParticleSystem parses the stored strings,
 * builds the texture and the emitter chosen by the type string, scales sizes by the GameManager
 * scale factors and attaches each initializer's and modifier's build() result. It relies on the
 * parsing constructor having run with a particle element, since the no-argument constructor leaves
 * every field null.
 */
package app.sprite;

import app.game.scene.loader.common.ScreenUnits;
import app.game.scene.loader.sprite.initializer.AccelerationParticleInitializer;
import app.game.scene.loader.sprite.initializer.AlphaInitializer;
import app.game.scene.loader.sprite.initializer.BlendFunctionParticleInitializer;
import app.game.scene.loader.sprite.initializer.ColorParticleInitializer;
import app.game.scene.loader.sprite.initializer.ExpireParticleInitializer;
import app.game.scene.loader.sprite.initializer.GravityParticleInitializer;
import app.game.scene.loader.sprite.initializer.ParticleInitializer;
import app.game.scene.loader.sprite.initializer.RotationParticleInitializer;
import app.game.scene.loader.sprite.initializer.ScaleParticleInitializer;
import app.game.scene.loader.sprite.initializer.VelocityParticleInitializer;
import app.game.scene.loader.sprite.modifier.AlphaParticleModifier;
import app.game.scene.loader.sprite.modifier.ColorParticleModifier;
import app.game.scene.loader.sprite.modifier.OffCameraExpireParticleModifier;
import app.game.scene.loader.sprite.modifier.ParticleModifier;
import app.game.scene.loader.sprite.modifier.RotationParticleModifier;
import app.game.scene.loader.sprite.modifier.ScaleParticleModifier;
import app.scene.loader.core.GameManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.c.b.a.g;
import org.jdom2.Element;

public final class ParticleSystemConfig {
    /**
     * Every setting stays a string until createParticleSystem parses it, so a malformed number
     * only surfaces there, as a NumberFormatException.
     */
    private String centerY;
    private String centerX;
    private String radiusX;
    private String minRate;
    private String maxRate;
    private String maxCount;
    private String name;
    private String type;
    private String imagePath;
    private String imageWidth;
    private String imageHeight;
    /**
     * Raw lists holding ParticleModifier and ParticleInitializer wrappers in document order. Each
     * is null when the element lacks the matching child, which createParticleSystem treats like an
     * empty list.
     */
    private ArrayList particleModifiers;
    private ArrayList initializers;
    private String rectWidth;
    private String rectHeight;

    /**
     * Leaves every field null, so createParticleSystem called on such an instance throws at its
     * first Integer.valueOf.
     */
    public ParticleSystemConfig() {
    }

    /**
     * xmlPath is prepended to the particle src by plain concatenation, so it must already end with
     * a separator, e.g. "assets/fire/" plus "spark.png".
     */
    public ParticleSystemConfig(String xmlPath, Element e) {
        String particleName = e.getAttributeValue("name");
        String emitterType = e.getAttributeValue("type");
        String centerX = e.getAttributeValue("pCenterX");
        String centerY = e.getAttributeValue("pCenterY");
        // The type attribute is required, since equals on a missing one throws
        // NullPointerException. Only the circle types read pRadiusX and only the rectangle types
        // read pWidth and pHeight; a point emitter needs just the centre, and the unused fields
        // stay null.
        if (emitterType.equals("CircleOutlineParticleEmitter") || emitterType.equals("CircleParticleEmitter")) {
            radiusX = e.getAttributeValue("pRadiusX");
        } else if (emitterType.equals("RectangleOutlineParticleEmitter") || emitterType.equals("RectangleParticleEmitter")) {
            String rectWidth = e.getAttributeValue("pWidth");
            String rectHeight = e.getAttributeValue("pHeight");
            this.rectWidth = rectWidth;
            this.rectHeight = rectHeight;
        }
        String minRate = e.getAttributeValue("minRate");
        String maxRate = e.getAttributeValue("maxRate");
        String maxCount = e.getAttributeValue("maxCount");
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxCount = maxCount;
        name = particleName;
        type = emitterType;
        this.centerX = centerX;
        this.centerY = centerY;
        // Without a particle child the image fields stay null, and createParticleSystem then fails
        // when parsing imageWidth.
        Element particle = e.getChild("particle");
        if (particle != null) {
            String src = particle.getAttributeValue("src");
            String width = particle.getAttributeValue("width");
            String height = particle.getAttributeValue("height");
            imagePath = xmlPath + src;
            imageWidth = width;
            imageHeight = height;
        }
        parseParticleInitializers(e);
        parseParticleModifiers(e);
    }

    /**
     * Reads each child of the modifier element in order. A type outside the five listed is skipped
     * without error, while a child lacking a type attribute throws NullPointerException out of the
     * constructor.
     */
    private void parseParticleModifiers(Element e) {
        Element modifier = e.getChild("modifier");
        if (modifier != null) {
            ArrayList<ParticleModifier> modifiers = new ArrayList<ParticleModifier>();
            for (Element element : modifier.getChildren()) {
                String type = element.getAttributeValue("type");
                if (type.equals("AlphaParticleModifier")) {
                    modifiers.add(new AlphaParticleModifier(element));
                } else if (type.equals("ColorParticleModifier")) {
                    modifiers.add(new ColorParticleModifier(element));
                } else if (type.equals("OffCameraExpireParticleModifier")) {
                    modifiers.add(new OffCameraExpireParticleModifier(element));
                } else if (type.equals("ScaleParticleModifier")) {
                    modifiers.add(new ScaleParticleModifier(element));
                } else if (type.equals("RotationParticleModifier")) {
                    modifiers.add(new RotationParticleModifier(element));
                }
            }
            // Assigned only when a modifier element exists, so an empty element gives an empty
            // list while a missing one leaves null.
            particleModifiers = modifiers;
        }
    }

    /**
     * Same dispatch as parseParticleModifiers, over the nine initializer types. The result keeps
     * document order, which is the order createParticleSystem attaches them in.
     */
    private void parseParticleInitializers(Element e) {
        Element initializer = e.getChild("initializer");
        if (initializer != null) {
            ArrayList<ParticleInitializer> initializers = new ArrayList<ParticleInitializer>();
            for (Element element : initializer.getChildren()) {
                String type = element.getAttributeValue("type");
                if (type.equals("AccelerationParticleInitializer")) {
                    initializers.add(new AccelerationParticleInitializer(element));
                } else if (type.equals("AlphaInitializer")) {
                    initializers.add(new AlphaInitializer(element));
                } else if (type.equals("BlendFunctionParticleInitializer")) {
                    initializers.add(new BlendFunctionParticleInitializer(element));
                } else if (type.equals("ColorParticleInitializer")) {
                    initializers.add(new ColorParticleInitializer(element));
                } else if (type.equals("ExpireParticleInitializer")) {
                    initializers.add(new ExpireParticleInitializer(element));
                } else if (type.equals("GravityParticleInitializer")) {
                    initializers.add(new GravityParticleInitializer(element));
                } else if (type.equals("RotationParticleInitializer")) {
                    initializers.add(new RotationParticleInitializer(element));
                } else if (type.equals("ScaleParticleInitializer")) {
                    initializers.add(new ScaleParticleInitializer(element));
                } else if (type.equals("VelocityParticleInitializer")) {
                    initializers.add(new VelocityParticleInitializer(element));
                }
            }
            this.initializers = initializers;
        }
    }

    /**
     * Builds the engine particle system from the stored strings; each call creates new atlas,
     * region and emitter objects.
     */
    public final org.andengine.c.b.a_2 createParticleSystem(org.andengine.b.a_2 engine) {
        // The particle element's width and height attributes, parsed as ints, are passed to the
        // atlas created below.
        int totalWidth = Integer.valueOf(imageWidth);
        int totalHeight = Integer.valueOf(imageHeight);
        org.andengine.opengl.c.a.a.c bitmapTextureAtlas = new org.andengine.opengl.c.a.a.c(engine.g(), totalWidth, totalHeight,
                org.andengine.opengl.c.f.f);
        org.andengine.opengl.c.c.d particleRegion = org.andengine.opengl.c.a.a.b.a(bitmapTextureAtlas,
                org.andengine.opengl.c.a.a.a.b.a(new File(imagePath)));
        // If this step throws the caught exception, the trace is printed and the method goes on to
        // the emitter regardless.
        try {
            org.andengine.opengl.c.a.b.a.a_2 builder = new org.andengine.opengl.c.a.b.a.a_2();
            bitmapTextureAtlas.a(builder);
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        bitmapTextureAtlas.f();
        org.andengine.c.b.a.b emitter = null;
        // For PointParticleEmitter only the centre is converted through ScreenUnits. The if-chain
        // below matches none of its branches, so this assignment survives. Any type outside the
        // five names leaves emitter null.
        if (type.equals("PointParticleEmitter")) {
            emitter = new g(ScreenUnits.toX(centerX), ScreenUnits.toY(centerY));
        }
        float radius;
        if (type.equals("CircleOutlineParticleEmitter")) {
            // The radius is scaled by the horizontal factor only: if scaleX() returns 1.5, a
            // pRadiusX of "40" becomes 60.
            radius = Float.valueOf(radiusX) * GameManager.getInstance().scaleX();
            emitter = new org.andengine.c.b.a.d(ScreenUnits.toX(centerX), ScreenUnits.toY(centerY), radius);
        } else if (type.equals("CircleParticleEmitter")) {
            radius = Float.valueOf(radiusX) * GameManager.getInstance().scaleX();
            emitter = new org.andengine.c.b.a.e(ScreenUnits.toX(centerX), ScreenUnits.toY(centerY), radius);
        } else if (type.equals("RectangleOutlineParticleEmitter")) {
            // Width and height scale separately, so with scaleX() at 2 and scaleY() at 1.5 a 100
            // by 40 rectangle becomes 200 by 60.
            float scaledWidth = Float.valueOf(rectWidth) * GameManager.getInstance().scaleX();
            float scaledHeight = Float.valueOf(rectHeight) * GameManager.getInstance().scaleY();
            emitter = new org.andengine.c.b.a.h(ScreenUnits.toX(centerX), ScreenUnits.toY(centerY), scaledWidth, scaledHeight);
        } else if (type.equals("RectangleParticleEmitter")) {
            float scaledWidth = Float.valueOf(rectWidth) * GameManager.getInstance().scaleX();
            float scaledHeight = Float.valueOf(rectHeight) * GameManager.getInstance().scaleY();
            emitter = new org.andengine.c.b.a.i(ScreenUnits.toX(centerX), ScreenUnits.toY(centerY), scaledWidth, scaledHeight);
        }
        // The rates parse as floats and the cap as an int, so "5.5" is accepted for minRate but
        // would throw for maxCount.
        float minRate = Float.valueOf(this.minRate);
        float maxRate = Float.valueOf(this.maxRate);
        int maxCount = Integer.valueOf(this.maxCount);
        org.andengine.c.b.a_2 particleSystem = new org.andengine.c.b.a_2(emitter, minRate, maxRate, maxCount, particleRegion, engine.f());
        // Initializers are attached before modifiers, each in the order read from XML; null or
        // empty lists are skipped.
        if (initializers != null && initializers.size() > 0) {
            for (ParticleInitializer initializer : (ArrayList<ParticleInitializer>) initializers) {
                particleSystem.a(initializer.build());
            }
        }
        if (particleModifiers != null && particleModifiers.size() > 0) {
            for (ParticleModifier modifier : (ArrayList<ParticleModifier>) particleModifiers) {
                particleSystem.a(modifier.build());
            }
        }
        return particleSystem;
    }
}
