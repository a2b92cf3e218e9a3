/*
 * Turns each frame of the config's effect section into a loaded effect by appending "/Effect.xml"
 * to the frame's path and passing that to EffectFileLoader, keeping the frames' order.
 */
package app.scene.loader;

import app.sprite.EffectFrame;
import app.sprite.EffectConfig;
import app.scene.loader.model.SceneConfig;

import java.util.ArrayList;

/**
 * Loads the effects listed in the "effect" section of a config.
 */
public final class EffectLoader {

	public static ArrayList loadEffects(org.andengine.b.a_2 context, SceneConfig sceneConfig) {
		
		EffectConfig effectSection = (EffectConfig)sceneConfig.getSection("effect");
		// no effect section configured
		if (effectSection.isEmpty) {
			// Callers get null rather than an empty list when the section is empty.
			return null;
		}
		
		ArrayList effects = effectSection.effects;
		ArrayList loadedEffects = new ArrayList();
		
		for (Object item: effects) {
			EffectFrame frame = (EffectFrame) item;
			String path = frame.path + "/Effect.xml";
			Object effect = EffectFileLoader.load(context, path);	
			loadedEffects.add(effect);
		}
		
		return loadedEffects;
	}
}
