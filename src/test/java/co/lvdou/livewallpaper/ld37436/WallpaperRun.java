/*
 * Loads a wallpaper scene under Robolectric, with no device. start copies a scene folder into the
 * application's files directory as scene/, sets up SceneWallpaperService, creates its SceneEngine
 * and calls onCreate. It then returns the engine, whose scene list holds what was loaded. The two
 * describe methods turn each item into one line: particle systems by emitter, rates, count,
 * texture file, initializers and modifiers; sprites by class, file, position, scale, tiles,
 * modifier tree and effect names. SceneWallpaperServiceTest reuses start, and run prints one line
 * per item.
 */
package co.lvdou.livewallpaper.ld37436;

import android.content.Context;

import app.scene.loader.entity.value.NamedValue;
import app.scene.loader.model.EffectAnimatedSprite;
import app.scene.loader.model.EffectSprite;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.andengine.c.a.i;
import org.andengine.c.a.k;
import org.andengine.c.a.n;
import org.andengine.c.a.x;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the wallpaper on a scene folder and prints what the scene holds:
 * mvn -q test -Dtest=WallpaperRun -Dscene=example/scene
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRun {
    /** Does Android's part: copies the folder into the app's files as scene/, starts the service and creates its engine. */
    static org.andengine.b.a_2 start(File sceneFolder) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Path from = sceneFolder.toPath();
        Path to = new File(context.getFilesDir(), "scene").toPath();
        // Files.walk gives the start folder first and each directory before its contents, so every
        // directory exists before files are copied into it; the try block closes the walk's
        // directory handles.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // A path relative to the source root is rebuilt under scene/, so
                // example/scene/img/tree.png goes to files/scene/img/tree.png; the root itself
                // relativizes to an empty path and resolves to scene/.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path))
                    Files.createDirectories(target);
                else
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // setupService builds the service and runs its onCreate before an engine is asked for.
        SceneWallpaperService service = Robolectric.setupService(SceneWallpaperService.class);
        SceneWallpaperService.SceneEngine engine = (SceneWallpaperService.SceneEngine) service.onCreateEngine();
        // No wallpaper host drives the engine here, so onCreate is called by hand with no
        // SurfaceHolder.
        engine.onCreate(null);
        return engine.engine;
    }

    /**
     * Loops are printed as "loop" plus their inner modifier, n and x are expanded into "together
     * [...]" and "sequence [...]", and any other modifier prints its class and values, e.g. r with
     * 2, 10, 0 gives r[2.0, 10.0, 0.0].
     */
    private static String describe(i modifier) {
        if (modifier instanceof k)
            return "loop " + describe(((k) modifier).modifier);
        i[] children = modifier instanceof n ? ((n) modifier).modifiers : modifier instanceof x ? ((x) modifier).modifiers : null;
        if (children == null)
            return modifier.getClass().getSimpleName() + Arrays.toString(modifier.values);
        List<String> parts = new ArrayList<String>();
        for (i child : children)
            parts.add(describe(child));
        return (modifier instanceof n ? "together " : "sequence ") + parts;
    }

    private static String describe(Object item) {
        if (item instanceof org.andengine.c.b.a_2) {
            org.andengine.c.b.a_2 system = (org.andengine.c.b.a_2) item;
            List<String> parts = new ArrayList<String>();
            for (org.andengine.c.b.b initializer : system.initializers)
                parts.add(initializer.kind + " initializer " + Arrays.toString(initializer.values));
            for (org.andengine.c.b.c modifier : system.modifiers)
                parts.add(modifier.kind + " modifier " + Arrays.toString(modifier.values));
            return "particle system: emitter " + system.emitter.getClass().getSimpleName() + Arrays.toString(system.emitter.values)
                    + ", rate " + system.minRate + "-" + system.maxRate + ", max " + system.maxCount + " of "
                    + system.region.source.file.getName() + ", " + parts;
        }
        // Any item that is not a particle system is read as a sprite.
        org.andengine.c.e.e sprite = (org.andengine.c.e.e) item;
        List<String> modifiers = new ArrayList<String>();
        for (i modifier : sprite.modifiers)
            modifiers.add(describe(modifier));
        // A sprite that is not an EffectSprite is read as an EffectAnimatedSprite.
        ArrayList effects = sprite instanceof EffectSprite ? ((EffectSprite) sprite).effects : ((EffectAnimatedSprite) sprite).effects;
        List<String> events = new ArrayList<String>();
        // A null effects list is treated as empty, so the line ends with "effects []".
        for (Object effect : effects == null ? new ArrayList() : effects)
            events.add(((NamedValue) effect).name);
        String tiles = sprite instanceof EffectAnimatedSprite ? ", " + ((EffectAnimatedSprite) sprite).I() + " tiles" : "";
        return sprite.getClass().getSimpleName() + " " + sprite.region.source.file.getName() + " at (" + sprite.x + ", "
                + sprite.y + "), scale " + sprite.scale + tiles + ", modifiers " + modifiers + ", effects " + events;
    }

    @Test
    public void run() throws Exception {
        // The scene system property picks the folder; without it the example scene is used.
        for (Object item : start(new File(System.getProperty("scene", "example/scene"))).scene)
            System.out.println(describe(item));
    }
}
