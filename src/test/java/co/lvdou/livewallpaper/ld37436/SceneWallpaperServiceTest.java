/*
 * Runs WallpaperRun.start on the example scene folder under Robolectric and checks the three items
 * in the engine's scene list: a sprite placed by the design scale with a looping modifier, a
 * four-tile animated sprite with one effect that is also registered with the effect manager, and a
 * rectangle-emitter particle system. The @After step resets the static state that start leaves
 * behind, so later tests begin without it.
 */
package co.lvdou.livewallpaper.ld37436;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.scene.loader.core.GameManager;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.model.EffectAnimatedSprite;
import app.scene.loader.model.EffectSprite;

import java.io.File;
import java.util.List;

import org.andengine.c.a.k;
import org.andengine.c.b.a.i;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneWallpaperServiceTest {
    @After
    public void reset() {
        GameManager.assetPath = "";
        DesignSettings.setDesignSize(null, null);
        // Without this, the bird from one run would still be in the list, and the check on
        // sprites.get(0) in a later run would see the old sprite.
        GameManager.getInstance().getEffectManager().sprites.clear();
    }

    @Test
    public void startBuildsExampleScene() throws Exception {
        List<Object> scene = WallpaperRun.start(new File("example/scene")).scene;

        assertEquals(3, scene.size());
        float scaleX = GameManager.getInstance().scaleX();
        assertTrue(GameManager.getInstance().getScreenWidth() > 0);
        EffectSprite tree = (EffectSprite) scene.get(0);
        // The design x of 40 is multiplied by the horizontal scale, so with scaleX 1.5 the tree
        // would sit at 60.
        assertEquals(40 * scaleX, tree.x, 0.001f);
        assertEquals("tree.png", tree.region.source.file.getName());
        assertTrue(tree.modifiers.get(0) instanceof k);
        EffectAnimatedSprite bird = (EffectAnimatedSprite) scene.get(1);
        // I() is columns times rows of the tiled region, so four tiles may be a 2 by 2 sheet or a
        // 4 by 1 strip.
        assertEquals(4, bird.I());
        assertEquals(1, bird.effects.size());
        assertEquals(bird, GameManager.getInstance().getEffectManager().sprites.get(0));
        org.andengine.c.b.a_2 snow = (org.andengine.c.b.a_2) scene.get(2);
        assertTrue(snow.emitter instanceof i);
        assertEquals(30, snow.maxCount);
        assertEquals(1, snow.initializers.size());
        assertEquals(1, snow.modifiers.size());
    }
}
