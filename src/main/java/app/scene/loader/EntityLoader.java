package app.scene.loader;

import app.scene.loader.entity.EntityConfig;
import app.xml.loader.SpriteLoader;
import app.scene.loader.model.Position;

import org.andengine.c.e.e;

public final class EntityLoader {
	
	/**
	 * Reads the config at xmlPath and builds one entity at the given position.
	 */
	public static e loadEntity(org.andengine.b.a_2 context, String xmlPath, Position position) {
		EntityConfig entityConfig = SpriteLoader.load(xmlPath);
		
		e entity = entityConfig.createEntity(context, position);
		
		return entity;
	}
}
