/*
 * Builds scene configs from inline XML and from Effect.xml files written into a temporary folder,
 * then checks what EffectLoader.loadEffects returns: one list of particle systems per effect
 * frame, in frame order. Each emitter's position and size are expected scaled from the design size
 * to the 800x600 screen set before each test, while rates, particle size and most initializer and
 * modifier values keep their written numbers. Asset path and design size are static, so both are
 * reset after each test.
 */
package app.scene.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.scene.loader.core.GameManager;
import app.scene.loader.model.DesignSettings;
import app.scene.loader.model.SceneConfig;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.b.a_2;
import org.andengine.c.b.a.b;
import org.andengine.c.b.a.d;
import org.andengine.c.b.a.e;
import org.andengine.c.b.a.g;
import org.andengine.c.b.a.h;
import org.andengine.c.b.a.i;
import org.jdom2.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EffectLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final a_2 engine = new a_2();

    @Before
    public void screen() {
        GameManager.getInstance().setScreenSize(800, 600);
        // Frame src values are resolved against assetPath, so pointing it at the temporary root
        // with a trailing slash makes fx1 and fx2 name the folders that effect() creates.
        GameManager.assetPath = folder.getRoot().getPath() + "/";
    }

    @After
    public void reset() {
        // GameManager and DesignSettings hold these values statically, and without the reset later
        // tests would see this test's folder and design size.
        GameManager.assetPath = "";
        DesignSettings.setDesignSize(null, null);
    }

    private SceneConfig scene(String xml) throws Exception {
        return new SceneConfig(new SAXBuilder().build(new StringReader(xml)).getRootElement());
    }

    private void effect(String frame, String emitters) throws Exception {
        File dir = folder.newFolder(frame);
        // Each frame folder gets one Effect.xml whose root wraps the given emitter elements.
        Files.write(new File(dir, "Effect.xml").toPath(), ("<effects>" + emitters + "</effects>").getBytes("UTF-8"));
    }

    /**
     * All emitters share the same name, rates, count and 16x8 spark.png particle, so the tests
     * vary only the type, the placement attributes and the children.
     */
    private static String emitter(String type, String place, String children) {
        return "<emitter name='e' type='" + type + "' " + place + " minRate='5' maxRate='10' maxCount='40'>"
                + "<particle src='spark.png' width='16' height='8'/>" + children + "</emitter>";
    }

    private static void assertEmitter(Object system, Class<? extends b> type, float... values) {
        b emitter = ((org.andengine.c.b.a_2) system).emitter;
        assertEquals(type, emitter.getClass());
        // Compared with a 0.001 tolerance because the values are scaled floats.
        assertArrayEquals(values, emitter.values, 0.001f);
    }

    @Test
    public void loadsEachFramesParticleSystems() throws Exception {
        // screen 800x600 on a 400x200 design: 2 across, 3 down
        effect("fx1", emitter("RectangleParticleEmitter", "pCenterX='100' pCenterY='50' pWidth='50' pHeight='20'",
                "<initializer>"
                + "<i type='AccelerationParticleInitializer' pMinAccelerationX='1' pMaxAccelerationX='2' pMinAccelerationY='3' pMaxAccelerationY='4'/>"
                + "<i type='AlphaInitializer' pMinAlpha='0.5' pMaxAlpha='1'/>"
                + "<i type='BlendFunctionParticleInitializer' pBlendFunctionSource='770' pBlendFunctionDestination='1'/>"
                + "<i type='ColorParticleInitializer' pMinRed='1' pMaxRed='1' pMinGreen='0' pMaxGreen='0.5' pMinBlue='0' pMaxBlue='0'/>"
                + "<i type='ExpireParticleInitializer' pMinLifeTime='2' pMaxLifeTime='4'/>"
                + "<i type='GravityParticleInitializer'/>"
                + "<i type='RotationParticleInitializer' pMinRotation='0' pMaxRotation='90'/>"
                + "<i type='ScaleParticleInitializer' pMinScale='0.5' pMaxScale='2'/>"
                + "<i type='VelocityParticleInitializer' pMinVelocityX='-10' pMaxVelocityX='10' pMinVelocityY='20' pMaxVelocityY='30'/>"
                + "</initializer><modifier>"
                + "<m type='AlphaParticleModifier' pFromTime='0' pToTime='1' pFromAlpha='1' pToAlpha='0'/>"
                + "<m type='ColorParticleModifier' pFromTime='0' pToTime='2' pFromRed='1' pToRed='0' pFromGreen='0' pToGreen='1' pFromBlue='0' pToBlue='0'/>"
                + "<m type='OffCameraExpireParticleModifier'/>"
                + "<m type='RotationParticleModifier' pFromTime='1' pToTime='2' pFromRotation='0' pToRotation='180'/>"
                + "<m type='ScaleParticleModifier' pFromTime='0' pToTime='3' pFromScale='1' pToScale='2'/>"
                + "</modifier>")
                + emitter("PointParticleEmitter", "pCenterX='10' pCenterY='10'", ""));
        effect("fx2", emitter("CircleParticleEmitter", "pCenterX='10' pCenterY='20' pRadiusX='5'", "")
                + emitter("CircleOutlineParticleEmitter", "pCenterX='10' pCenterY='20' pRadiusX='5'", "")
                + emitter("RectangleOutlineParticleEmitter", "pCenterX='10' pCenterY='20' pWidth='5' pHeight='5'", ""));
        SceneConfig config = scene("<scene designWidth='400' designHeight='200'><effect>"
                + "<frame id='1' src='fx1'/><frame id='2' src='fx2'/></effect></scene>");

        ArrayList effects = EffectLoader.loadEffects(engine, config);

        assertEquals(2, effects.size());
        List first = (List) effects.get(0);
        assertEquals(2, first.size());
        org.andengine.c.b.a_2 sparks = (org.andengine.c.b.a_2) first.get(0);
        // Rectangle emitter: 100 and 50 become 200 and 150, width 50 becomes 100 on the x scale of
        // 2, and height 20 becomes 60 on the y scale of 3.
        assertEmitter(sparks, i.class, 200, 150, 100, 60);
        // Rates and count are not scaled.
        assertEquals(Arrays.asList(5f, 10f, 40), Arrays.asList(sparks.minRate, sparks.maxRate, sparks.maxCount));
        // The particle image path is joined to the frame's own folder.
        assertEquals(new File(folder.getRoot(), "fx1/spark.png"), sparks.region.source.file);
        assertEquals(Arrays.asList(16, 8), Arrays.asList(sparks.region.atlas.width, sparks.region.atlas.height));
        List<String> kinds = new ArrayList<String>();
        for (org.andengine.c.b.b initializer : sparks.initializers)
            kinds.add(initializer.kind);
        for (org.andengine.c.b.c modifier : sparks.modifiers)
            kinds.add(modifier.kind);
        // Initializers come first, then modifiers, each in the order written in the XML.
        assertEquals(Arrays.asList("Acceleration", "Alpha", "BlendFunction", "Color", "Expire", "Gravity", "Rotation",
                "Scale", "Velocity", "Alpha", "Color", "OffCameraExpire", "Rotation", "Scale"), kinds);
        // Velocity ranges stay unscaled: -10, 10, 20 and 30 as written.
        assertArrayEquals(new float[] { -10, 10, 20, 30 }, sparks.initializers.get(8).values, 0);
        // Color modifier values follow the attribute order: times 0 and 2, then red 1 to 0, green
        // 0 to 1 and blue 0 to 0.
        assertArrayEquals(new float[] { 0, 2, 1, 0, 0, 1, 0, 0 }, sparks.modifiers.get(1).values, 0);
        // The off-camera expiry modifier carries the 800x600 screen size rather than any written
        // attributes.
        assertArrayEquals(new float[] { 800, 600 }, sparks.modifiers.get(2).values, 0);
        // The point emitter at 10,10 becomes 20,30.
        assertEmitter(first.get(1), g.class, 20, 30);

        List second = (List) effects.get(1);
        // Circle emitters: centre 10,20 becomes 20,60, and radius 5 becomes 10 on the x scale.
        assertEmitter(second.get(0), e.class, 20, 60, 10);
        assertEmitter(second.get(1), d.class, 20, 60, 10);
        // The outline rectangle's 5x5 becomes 10 wide and 15 high.
        assertEmitter(second.get(2), h.class, 20, 60, 10, 15);
    }

    @Test
    public void noEffectSectionGivesNullAndUnreadableFrameGivesNullEntry() throws Exception {
        // A scene with no effect section yields null rather than an empty list, while a frame
        // whose folder does not exist still takes a slot and holds null.
        assertNull(EffectLoader.loadEffects(engine, scene("<scene/>")));
        assertEquals(Arrays.asList((Object) null),
                EffectLoader.loadEffects(engine, scene("<scene><effect><frame src='none'/></effect></scene>")));
    }
}
