/*
 * Writes modifier XML to temporary files and checks ModifierLoader.loadModifier: the nested tree
 * it returns, with each node's depth and children, and the engine modifiers that build() makes
 * from it. With a design size set, building scales positional values to the 800x600 screen, and
 * without one they are left as written. A missing file, or a file with no Modifier element, gives
 * null.
 */
package app.xml.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.scene.loader.core.GameManager;
import app.scene.loader.entity.modifier.LoopModifier;
import app.scene.loader.entity.modifier.Modifier;
import app.scene.loader.entity.modifier.ParallelModifierConfig;
import app.scene.loader.entity.modifier.SequenceModifierConfig;
import app.scene.loader.model.DesignSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.andengine.c.a.b;
import org.andengine.c.a.c;
import org.andengine.c.a.d;
import org.andengine.c.a.i;
import org.andengine.c.a.k;
import org.andengine.c.a.n;
import org.andengine.c.a.o;
import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.c.a.t;
import org.andengine.c.a.v;
import org.andengine.c.a.x;
import org.andengine.c.a.z;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModifierLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void screen() {
        GameManager.getInstance().setScreenSize(800, 600);
    }

    @After
    public void noDesign() {
        DesignSettings.setDesignSize(null, null);
    }

    private String file(String xml) throws Exception {
        File f = folder.newFile();
        Files.write(f.toPath(), xml.getBytes("UTF-8"));
        return f.getPath();
    }

    /**
     * Checks the concrete class and then the values in order within 0.001, since scaled floats may
     * not be exact.
     */
    private static void assertValues(i modifier, Class<?> type, float... values) {
        assertEquals(type, modifier.getClass());
        assertArrayEquals(values, modifier.values, 0.001f);
    }

    @Test
    public void loadsNestedTreeAndBuildsEngineModifiers() throws Exception {
        DesignSettings.setDesignSize("400", "400");
        Modifier root = new ModifierLoader().loadModifier(file("<Modifiers name='wave'>"
                + "<Modifier type='SequenceEntityModifier'>"
                + " <m type='ParallelEntityModifier'>"
                + "  <m type='AlphaModifier' pDuration='1' pFromAlpha='0' pToAlpha='1'/>"
                + "  <m type='ColorModifier' pDuration='1' pFromRed='0' pToRed='1' pFromGreen='0.2' pToGreen='0.8' pFromBlue='1' pToBlue='0'/>"
                + "  <m type='RotationModifier' pDuration='2' pFromRotation='0' pToRotation='90' pRotationCenterX='50' pRotationCenterY='10'/>"
                + "  <m type='ScaleModifier' pDuration='2' pFromScaleX='1' pToScaleX='2' pFromScaleY='1' pToScaleY='3' pScaleCenterX='5' pScaleCenterY='4'/>"
                + " </m>"
                + " <m type='LoopEntityModifier'>"
                + "  <m type='MoveModifier' pDuration='1' pFromX='0' pToX='0.5' pFromY='0.25' pToY='1'/>"
                + "  <m type='MoveByModifier' pDuration='1' pX='0.1' pY='0.5'/>"
                + "  <m type='DelayModifier' pDuration='0.5'/>"
                + " </m>"
                + " <m type='SkewModifier' pDuration='1' pFromSkewX='0' pToSkewX='10' pFromSkewY='0' pToSkewY='5'/>"
                + " <m type='PathModifier' pDuration='3'><p x='0' y='0'/><p x='0.5' y='1'/></m>"
                + "</Modifier></Modifiers>"));

        assertTrue(root instanceof SequenceModifierConfig);
        // Depth counts nesting from 0 at the Modifier element, so its children are at 1 and the
        // Parallel's children at 2.
        assertEquals(0, root.getDepth());
        List children = root.getChildren();
        assertEquals(4, children.size());
        Modifier parallel = (Modifier) children.get(0);
        assertTrue(parallel instanceof ParallelModifierConfig);
        assertEquals(1, parallel.getDepth());
        assertEquals(4, parallel.getChildren().size());
        assertEquals(2, ((Modifier) parallel.getChildren().get(3)).getDepth());
        assertTrue(children.get(1) instanceof LoopModifier);

        // screen 800x600 on a 400x400 design: the design scale is 2
        x sequence = (x) root.build();
        n together = (n) sequence.modifiers[0];
        // Alpha and color values pass through unscaled.
        assertValues(together.modifiers[0], b.class, 1, 0, 1);
        assertValues(together.modifiers[1], c.class, 1, 0, 1, 0.2f, 0.8f, 1, 0);
        // The rotation centre 50,10 is doubled to 100,20, while the duration and angles are not.
        assertValues(together.modifiers[2], t.class, 2, 0, 90, 100, 20);
        // Scale: each scale factor and the centre 5,4 are doubled, giving 2 to 4 in x, 2 to 6 in y
        // and a centre of 10,8.
        assertValues(together.modifiers[3], v.class, 2, 2, 4, 2, 6, 10, 8);
        x looped = (x) ((k) sequence.modifiers[1]).modifier;
        // Move coordinates are fractions of the screen, not of the design: 0.5 x 800 = 400, 0.25 x
        // 600 = 150 and 1 x 600 = 600.
        assertValues(looped.modifiers[0], q.class, 1, 0, 400, 150, 600);
        // MoveBy works the same way: 0.1 x 800 = 80 and 0.5 x 600 = 300.
        assertValues(looped.modifiers[1], r.class, 1, 80, 300);
        assertValues(looped.modifiers[2], d.class, 0.5f);
        // Skew angles and duration stay as written.
        assertValues(sequence.modifiers[2], z.class, 1, 0, 10, 0, 5);
        o path = (o) sequence.modifiers[3];
        // There are two path points, and the second, at 0.5 and 1, becomes 400 and 600 on the
        // screen.
        assertEquals(2, path.path.c);
        assertArrayEquals(new float[] { 0, 400 }, path.path.a, 0.001f);
        assertArrayEquals(new float[] { 0, 600 }, path.path.b, 0.001f);
    }

    @Test
    public void noDesignWidthLeavesValuesUnscaled() throws Exception {
        Modifier root = new ModifierLoader().loadModifier(file("<Modifiers><Modifier type='RotationModifier'"
                + " pDuration='2' pFromRotation='0' pToRotation='90' pRotationCenterX='50' pRotationCenterY='10'/></Modifiers>"));
        // No design size is set here, so the rotation centre stays 50,10.
        assertValues(root.build(), t.class, 2, 0, 90, 50, 10);
    }

    @Test
    public void missingFileOrModifierElementGivesNull() throws Exception {
        assertNull(new ModifierLoader().loadModifier(new File(folder.getRoot(), "none.xml").getPath()));
        // A Modifiers root with no Modifier child also gives null.
        assertNull(new ModifierLoader().loadModifier(file("<Modifiers name='empty'/>")));
    }
}
