/*
 * Parses scene XML into a SceneConfig and reads back its background, decoration and effect
 * sections. It checks that the design size goes to DesignSettings and that asset paths get the
 * GameManager.assetPath prefix. A second test covers the auto-parallax background and how copyFrom
 * merges one scene's sections into another's. Both values are static, so each test resets them
 * afterwards.
 */
package app.scene.loader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.scene.loader.background.BackgroundConfig;
import app.scene.loader.background.BackgroundLayerConfig;
import app.scene.loader.background.ParallaxLayerConfig;
import app.scene.loader.core.GameManager;
import app.scene.loader.entity.DecorationConfig;
import app.scene.loader.entity.SpriteConfig;
import app.sprite.EffectFrame;
import app.sprite.EffectConfig;

import java.io.StringReader;
import java.util.Arrays;

import org.jdom2.input.SAXBuilder;
import org.junit.After;
import org.junit.Test;

public class SceneConfigTest {
    @After
    public void reset() {
        // Resets the static state so later tests see no prefix and no design size.
        GameManager.assetPath = "";
        DesignSettings.setDesignSize(null, null);
    }

    private static SceneConfig scene(String xml) throws Exception {
        return new SceneConfig(new SAXBuilder().build(new StringReader(xml)).getRootElement());
    }

    @Test
    public void readsSectionsOfSceneRoot() throws Exception {
        // Prefixed to every src below, which gives scene/sky.png and the like.
        GameManager.assetPath = "scene/";
        SceneConfig config = scene("<scene designWidth='400' designHeight='300'>"
                + "<background><layer id='sky' src='sky.png' x='0' y='5'/><layer id='hill' src='hill.png'/></background>"
                + "<decoration><sprite id='1' name='tree' src='tree/Sprite.xml' x='10' y='20'/>"
                + "<sprite id='2' name='bird' src='bird/Sprite.xml' x='30' y='40'/></decoration>"
                + "<effect><frame id='1' src='fx1'/></effect></scene>");

        // The root's design attributes are stored as the strings written.
        assertEquals(Arrays.asList("400", "300"), Arrays.asList(DesignSettings.getDesignWidth(), DesignSettings.getDesignHeight()));
        BackgroundConfig background = (BackgroundConfig) config.getSection("background");
        // A plain background fills layers and leaves parallaxLayers null, and the
        // AutoParallaxBackground type below does the reverse.
        assertNull(background.parallaxLayers);
        BackgroundLayerConfig sky = (BackgroundLayerConfig) background.layers.get(0);
        // Position attributes stay strings: x 0 and y 5 as written.
        assertEquals(Arrays.asList("scene/sky.png", "0", "5"), Arrays.asList(sky.texturePath, sky.positionX, sky.positionY));
        assertEquals(2, background.layers.size());
        DecorationConfig decoration = (DecorationConfig) config.getSection("decoration");
        SpriteConfig tree = (SpriteConfig) decoration.sprites.get(0);
        SpriteConfig bird = (SpriteConfig) decoration.sprites.get(1);
        assertEquals(Arrays.asList("scene/tree/Sprite.xml", "10", "20", "scene/bird/Sprite.xml", "30", "40"),
                Arrays.asList(tree.texturePath, tree.positionX, tree.positionY, bird.texturePath, bird.positionX, bird.positionY));
        EffectConfig effect = (EffectConfig) config.getSection("effect");
        assertEquals("scene/fx1", ((EffectFrame) effect.effects.get(0)).path);
    }

    @Test
    public void parallaxBackgroundAndCopyFromMerge() throws Exception {
        // assetPath is empty here, so paths stay as written, such as fx2 below.
        SceneConfig first = scene("<scene><background><layer src='a.png'/></background>"
                + "<decoration><sprite name='tree' src='t'/></decoration><effect><frame src='fx1'/></effect></scene>");
        SceneConfig second = scene("<scene><background type='AutoParallaxBackground'><layer src='b.png' pParallaxFactor='0.5'/>"
                + "</background><decoration><sprite name='bird' src='b'/></decoration><effect><frame src='fx2'/></effect></scene>");

        BackgroundConfig parallax = (BackgroundConfig) second.getSection("background");
        assertNull(parallax.layers);
        // The parallax factor is kept as the string written.
        assertEquals("0.5", ((ParallaxLayerConfig) parallax.parallaxLayers.get(0)).parallaxFactor);

        BackgroundConfig plain = (BackgroundConfig) first.getSection("background");
        BackgroundConfig other = (BackgroundConfig) scene("<scene><background><layer src='c.png'/></background></scene>").getSection("background");
        // Copying a plain background takes over the other background's layer list.
        plain.copyFrom(other);
        assertEquals(other.layers, plain.layers);
        plain.copyFrom(parallax);
        SceneConfig none = scene("<scene/>");
        // Copying from the sections of an empty scene leaves the earlier parallax state in place,
        // as the next check shows.
        for (String name : new String[] { "background", "effect" })
            first.getSection(name).copyFrom(none.getSection(name));
        // After copying from the parallax background, plain reports auto parallax and holds the
        // same parallaxLayers list.
        assertEquals(Arrays.asList(false, parallax.parallaxLayers), Arrays.asList(plain.isNotAutoParallax(), plain.parallaxLayers));
        for (String name : new String[] { "decoration", "effect" })
            first.getSection(name).copyFrom(second.getSection(name));
        // Decoration and effect copies append: first keeps tree and gains bird, and fx2 follows
        // fx1.
        assertEquals(2, ((DecorationConfig) first.getSection("decoration")).sprites.size());
        EffectConfig effect = (EffectConfig) first.getSection("effect");
        assertEquals("fx2", ((EffectFrame) effect.effects.get(1)).path);
    }
}
