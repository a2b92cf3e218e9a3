/*
 * Writes Sprite.xml files, each with a companion spin.xml modifier file, into temporary folders
 * and checks what EntityLoader.loadEntity builds from them at position 10,20. The static sprite
 * carries its texture, scale, modifier, blend values and click events. Animated sprites take their
 * frame range and durations from the img attributes, and any other type gives null. The effect
 * manager's sprite list and the design size are shared static state, cleared before and after each
 * test.
 */
package app.scene.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.scene.loader.core.GameManager;
import app.scene.loader.entity.value.NamedValue;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.model.EffectAnimatedSprite;
import app.scene.loader.model.EffectSprite;
import app.scene.loader.model.Position;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.andengine.b.a_2;
import org.andengine.c.a.t;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntityLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final a_2 engine = new a_2();
    private final Position position = new Position(10, 20);

    @Before
    public void screen() {
        GameManager.getInstance().setScreenSize(800, 600);
        // GameManager is a singleton, so sprites registered by an earlier test would otherwise
        // remain in this list.
        GameManager.getInstance().getEffectManager().sprites.clear();
    }

    @After
    public void noDesign() {
        DesignSettings.setDesignSize(null, null);
    }

    private String sprite(String xml) throws Exception {
        File dir = folder.newFolder();
        Files.write(new File(dir, "Sprite.xml").toPath(), xml.getBytes("UTF-8"));
        // Written next to every Sprite.xml so that a spin.xml modifier entry resolves against the
        // sprite's own folder.
        Files.write(new File(dir, "spin.xml").toPath(), ("<Modifiers><Modifier type='RotationModifier'"
                + " pDuration='2' pFromRotation='0' pToRotation='360'/></Modifiers>").getBytes("UTF-8"));
        return new File(dir, "Sprite.xml").getPath();
    }

    private EffectAnimatedSprite animated(String img) throws Exception {
        return (EffectAnimatedSprite) EntityLoader.loadEntity(engine, sprite("<sprite name='bird' type='Animated'>"
                + "<resources><img src='bird.png' width='64' height='64' col='4' row='2' duration='50' " + img + "/></resources>"
                + "</sprite>"), position);
    }

    @Test
    public void staticSpriteWithModifierAndClickEvents() throws Exception {
        DesignSettings.setDesignSize("400", "400");
        String path = sprite("<sprite name='tree' type='Static'>"
                + "<resources><img src='tree.png' width='64' height='32' scale='0.25'/></resources>"
                + "<modifier>spin.xml</modifier>"
                + "<click><event type='sound' src='ding.ogg' firstIndex='1' lastIndex='3' loopCount='2' eachDuration='100' stopModifier='true'/></click>"
                + "</sprite>");
        // The folder path with its trailing separator, used to build the expected texture and
        // sound paths.
        String dir = path.substring(0, path.length() - "Sprite.xml".length());

        EffectSprite sprite = (EffectSprite) EntityLoader.loadEntity(engine, path, position);

        assertEquals(10, sprite.x, 0);
        assertEquals(20, sprite.y, 0);
        assertEquals(new File(dir + "tree.png"), sprite.region.source.file);
        assertEquals(64, sprite.region.atlas.width);
        assertEquals(32, sprite.region.atlas.height);
        assertTrue(engine.g().loaded.contains(sprite.region.atlas));
        // A design 400 wide on an 800-wide screen doubles the written scale, so 0.25 becomes 0.5.
        assertEquals(0.5f, sprite.scale, 0.001f);
        assertEquals(1, sprite.modifiers.size());
        // From spin.xml: duration 2, rotation 0 to 360, and a 0,0 centre since none is written.
        assertArrayEquals(new float[] { 2, 0, 360, 0, 0 }, ((t) sprite.modifiers.get(0)).values, 0);
        assertEquals(770, sprite.blendSource);
        assertEquals(771, sprite.blendDestination);
        NamedValue event = (NamedValue) sprite.effects.get(0);
        // The event's src is joined to the sprite's folder, and the other attributes stay strings
        // as written.
        assertEquals(Arrays.asList("sound", dir + "ding.ogg", "1", "3", "2", "100", "true"), Arrays.asList(event.name,
                event.value, event.firstIndex, event.lastIndex, event.loopCount, event.eachDuration, event.stopModifier));
        // The sprite with click events is registered with the effect manager, and the animated
        // sprites below, which have none, are not.
        assertEquals(Arrays.asList(sprite), GameManager.getInstance().getEffectManager().sprites);
    }

    @Test
    public void animatedSpriteBranches() throws Exception {
        EffectAnimatedSprite ranged = animated("firstIndex='1' lastIndex='3' eachDuration='10,20,30' loop='false'");
        assertEquals(8, ranged.I());
        // Three listed durations cover tiles 1 to 3, one for each frame.
        assertArrayEquals(new long[] { 10, 20, 30 }, ranged.durations);
        assertEquals(Arrays.asList(1, 3, false), Arrays.asList(ranged.firstTile, ranged.lastTile, ranged.loop));
        assertEquals(3, ranged.animationConfig.end);
        // loop='false' reaches both the sprite and its animation config.
        assertEquals(false, ranged.animationConfig.loop);
        assertTrue(GameManager.getInstance().getEffectManager().sprites.isEmpty());

        EffectAnimatedSprite rangedEven = animated("firstIndex='2' lastIndex='4'");
        // With a range but no eachDuration, the duration 50 is repeated once for each of tiles 2,
        // 3 and 4, and loop defaults to true.
        assertArrayEquals(new long[] { 50, 50, 50 }, rangedEven.durations);
        assertEquals(Arrays.asList(2, 4, true), Arrays.asList(rangedEven.firstTile, rangedEven.lastTile, rangedEven.loop));

        EffectAnimatedSprite all = animated("eachDuration='5,6,7,8,9,10,11,12'");
        assertArrayEquals(new long[] { 5, 6, 7, 8, 9, 10, 11, 12 }, all.durations);
        // Without a range the animation runs over all 4 x 2 = 8 tiles, from 0 to 7.
        assertEquals(Arrays.asList(0, 7), Arrays.asList(all.animationConfig.start, all.animationConfig.end));

        EffectAnimatedSprite allEven = animated("");
        assertEquals(50, allEven.frameDuration);
        assertArrayEquals(new long[] { 50, 50, 50, 50, 50, 50, 50, 50 }, allEven.animationConfig.durations);
        // With no scale attribute and no design size, the scale stays at 1.
        assertEquals(1, allEven.scale, 0);
    }

    @Test
    public void otherTypeGivesNull() throws Exception {
        // A Text type is not built and gives null.
        assertNull(EntityLoader.loadEntity(engine, sprite("<sprite name='x' type='Text'>"
                + "<resources><img src='x.png'/></resources></sprite>"), position));
    }
}
