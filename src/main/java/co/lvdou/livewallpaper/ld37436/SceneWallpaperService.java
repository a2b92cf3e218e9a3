/*
 * Live wallpaper whose engine, when created, records the display size and the scene folder in
 * GameManager, reads Scene.xml, adds one entity per decoration sprite at its scaled position, then
 * adds the particle systems of each effect. A failure while loading is printed and leaves whatever
 * was already added in the scene.
 */
package co.lvdou.livewallpaper.ld37436;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import app.game.scene.loader.common.ScreenUnits;
import app.scene.loader.EffectFileLoader;
import app.scene.loader.EffectLoader;
import app.scene.loader.EntityLoader;
import app.scene.loader.core.GameManager;
import app.scene.loader.entity.DecorationConfig;
import app.scene.loader.entity.SpriteConfig;
import app.scene.loader.model.Position;
import app.scene.loader.model.SceneConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The live wallpaper: its engine builds the scene read from the folder "scene/" in the app's files.
 */
public class SceneWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new SceneEngine();
    }

    public class SceneEngine extends Engine {
        public org.andengine.b.a_2 engine;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Must precede reading the scene, since the ScreenUnits scale factors divide this size
            // by the design size.
            GameManager.getInstance().setScreenSize(metrics.widthPixels, metrics.heightPixels);
            // Set before SceneConfig because layer configs prepend it to src at construction; the
            // trailing slash lets file names be appended directly.
            GameManager.assetPath = new File(getFilesDir(), "scene").getPath() + "/";
            engine = new org.andengine.b.a_2();
            try {
                SceneConfig config = new SceneConfig(EffectFileLoader.readRoot(GameManager.assetPath + "Scene.xml"));
                for (Object item : ((DecorationConfig) config.getSection("decoration")).sprites) {
                    SpriteConfig sprite = (SpriteConfig) item;
                    // SceneConfig has set the design size by now; e.g. x "100" with design width
                    // 720 on a 1080-wide screen gives 150.
                    Position position = new Position(ScreenUnits.toX(sprite.positionX), ScreenUnits.toY(sprite.positionY));
                    engine.scene.add(EntityLoader.loadEntity(engine, sprite.texturePath, position));
                }
                ArrayList effects = EffectLoader.loadEffects(engine, config);
                // A null result or a null entry is skipped instead of being added.
                if (effects != null) {
                    for (Object systems : effects) {
                        if (systems != null)
                            engine.scene.addAll((List) systems);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
