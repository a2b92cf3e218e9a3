/*
 * Holds the string attributes of one entity definition and turns them into a scene sprite in
 * createEntity. The design resolution gives a screen scale, the texture file fills an atlas, and
 * type picks a static EffectSprite or a tiled EffectAnimatedSprite. Both paths attach the effects,
 * registering the sprite with the effect manager when there are any. Both also apply an optional
 * modifier loaded from modifierPath with alpha blending, and scale the sprite by the screen scale
 * times the scale attribute.
 */
package app.scene.loader.entity;

import android.opengl.GLES20;

import app.scene.loader.core.GameManager;
import app.scene.loader.entity.modifier.Modifier;
import app.xml.loader.ModifierLoader;
import app.scene.loader.model.AnimationConfig;
import app.scene.loader.model.EffectAnimatedSprite;
import app.scene.loader.model.EffectSprite;
import app.scene.loader.model.Position;
import app.scene.loader.util.TextUtil;

import java.io.File;
import java.util.ArrayList;

import org.andengine.c.a.i;
import org.andengine.c.e.e;
import org.andengine.opengl.c.a.a.a.b;
import org.andengine.opengl.c.f;

public final class EntityConfig {
	/**
	 * All attributes stay raw strings and are parsed only inside createEntity, so malformed values
	 * surface there rather than at load time.
	 */
	public String modifierPath;
	public String type;
	public String filePath;
	
	public String textureWidth;
	public String textureHeight;
	public String scale;

	// design resolution
	public String designWidth;
	public String designHeight;
		
	public String label;
	
	// animated sprite entity
	public String tileColumns;
	public String tileRows;
	public String frameDuration;
	public String startFrame;
	public String endFrame;
	public String loop;
	
	public String frameIndices;
	
	public ArrayList effects;
	
	/**
	 * An attribute written as the text "null" counts as absent for the texture size and
	 * modifierPath.
	 */
	private static boolean isNotEmpty(String str) {
		return str != null && !str.equals("") && !str.equals("null");
	}

	/**
	 * Gives every frame the same duration; size 4 and value 100 return {100,100,100,100}.
	 */
	private static long[] fillLongArray(int size, int value) {
		long[] timesArray = new long[size];
		
		for (int i=0; i < size; i++) {
			timesArray[i] = value;
		}

		return timesArray;
	}
	
	/**
	 * Splits on commas without trimming, so "100,200,150" gives {100,200,150} while "100, 200"
	 * throws NumberFormatException on the space.
	 */
	private static long[] parseLongArray(String arrayString) {
		String[] timeArrayString = arrayString.split(",");
		long[] finalArray = new long[timeArrayString.length];
		
		for (int i=0; i < finalArray.length; i++) {
			finalArray[i] = Long.valueOf(timeArrayString[i]);
		}
		
		return finalArray;
	}	
	
	/**
	 * Returns null when type is neither "Static" nor "Animated"; a null type throws
	 * NullPointerException.
	 */
	public e createEntity(org.andengine.b.a_2 context, Position position) {
		String textureWidthString = textureWidth;
		String textureHeightString = textureHeight;
		
		float scale = 1;
		
		// scale from the design resolution to the screen
		// A set designWidth also needs designHeight, or Float.valueOf throws. Example: a 1280x720
		// screen on an 800x600 design gives 1.6 and 1.2, so scale is 1.6.
		if (TextUtil.isNotEmpty(designWidth)) {
			// use the larger of the two scale factors
			
			float screenWidth = GameManager.getInstance().getScreenWidth();
			float screenHeight = GameManager.getInstance().getScreenHeight();
			float designWidthF = Float.valueOf(designWidth);
			float designHeightF = Float.valueOf(designHeight);
			
			float scaleX = screenWidth / designWidthF;
			float scaleY = screenHeight / designHeightF;
			
			scale = scaleX;
			
			if (scaleY > scaleX) {
				scale = scaleY;
			}
		}

		// The texture dimensions are used only when both are present; otherwise the atlas is
		// requested with size 0x0.
		int textureWidth = 0;
		int textureHeight = 0;
		
		if (isNotEmpty(textureWidthString) && isNotEmpty(textureHeightString)) {
			textureWidth = Integer.valueOf(textureWidthString);
			textureHeight = Integer.valueOf(textureHeightString);
		}
		
		String scaleString = this.scale;
				
		org.andengine.opengl.c.a.a.c asset = new org.andengine.opengl.c.a.a.c(context.g(), textureWidth, textureHeight, f.b);
		// filePath is used as given, with no asset prefix added.
		File dataFile = new File(filePath);
		
		b textureSourceFrames = b.a(dataFile);
		
		e entity = null;
				
		if (type.equals("Static")) {
			org.andengine.opengl.c.c.d atlasRegionFrame = org.andengine.opengl.c.a.a.b.a(asset, textureSourceFrames);
			
	        try {
	        	asset.a(new org.andengine.opengl.c.a.b.a.a_2());
	        } catch (org.andengine.opengl.c.a.b.a.f e) {
	                e.printStackTrace();
	        }
	        asset.f();
			
			EffectSprite sprite = new EffectSprite(position.getX(), position.getY(), atlasRegionFrame, context.f());
			
			// entity modifier
			if (isNotEmpty(modifierPath)) {
				Modifier mod = new ModifierLoader().loadModifier(modifierPath);
				
				i entityModifier = mod.build();
				sprite.b(entityModifier);
				
				sprite.a(entityModifier);
				// Blending is set only inside this branch, so sprites without a modifier keep
				// their default blend.
				sprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			}
			
			// check if we have an effect to add
			sprite.setEffects(effects);
			
			// add effects
			if (effects != null && effects.size() > 0) {
				// Only sprites with at least one effect are registered; setEffects above still
				// runs with null or an empty list.
				GameManager.getInstance().getEffectManager().register(sprite);
			}
			
			// check if an entity has a scale factor
			float scaleFactor = 1;
			
			// An empty scale attribute keeps the factor at 1.
			if (TextUtil.isNotEmpty(scaleString)) {
				scaleFactor = Float.valueOf(scaleString);
			}
			
			// With a screen scale of 1.6 and a scale attribute of "0.5", the final scale is 0.8.
			float finalScale = scale * scaleFactor;
			sprite.c(finalScale);
			sprite.d(0, 0);
			
			entity = sprite;
		}
		else if (type.equals("Animated")) {
			String tileColumnsString = tileColumns;
			String tileRowsString = tileRows;
			String frameDurationString = frameDuration;
			String startFrameString = startFrame;
			String endFrameString = endFrame;
			String loopString = loop;
			String frameIndicesString = frameIndices;
			
			// tileColumns, tileRows and frameDuration are required even when frameIndices later
			// supplies the durations; a missing value makes Integer.valueOf throw
			// NumberFormatException.
			int tileColumns = Integer.valueOf(tileColumnsString);
			int tileRows = Integer.valueOf(tileRowsString);
			int frameDuration = Integer.valueOf(frameDurationString);
			
			org.andengine.opengl.c.c.e tiledRegion = org.andengine.opengl.c.a.a.b.a(asset, textureSourceFrames, tileColumns, tileRows);

	        try {
	        	asset.a(new org.andengine.opengl.c.a.b.a.a_2());
	        } catch (org.andengine.opengl.c.a.b.a.f e) {
	                e.printStackTrace();
	        }
	        asset.f();
			
			EffectAnimatedSprite animatedSprite = new EffectAnimatedSprite(position.getX(), position.getY(), tiledRegion, context.f());
			
			// add effects on
			animatedSprite.setEffects(effects);
			
			// add effects
			if (effects != null && effects.size() > 0) {
				GameManager.getInstance().getEffectManager().register(animatedSprite);
			}
			
			if (TextUtil.isNotEmpty(endFrameString) && TextUtil.isNotEmpty(startFrameString)) {
				// start frame and end frame are set
				if (TextUtil.isNotEmpty(frameIndicesString)) {
					// frame durations are given
					long[] indexes = parseLongArray(frameIndicesString);
					int startFrameIndex = Integer.valueOf(startFrameString);
					int endFrameIndex = Integer.valueOf(endFrameString);
					
					// loop defaults to true; Boolean.valueOf yields true only for "true" in any
					// case, so other text such as "yes" turns looping off.
					boolean loop = true;
					if (TextUtil.isNotEmpty(loopString)) {
						loop = Boolean.valueOf(loopString);
					}
					
					// The same parsed array goes to the sprite and to the AnimationConfig, so both
					// hold identical durations.
					animatedSprite.a(indexes, startFrameIndex, endFrameIndex, loop);
					animatedSprite.setAnimationConfig(new AnimationConfig(startFrameIndex, endFrameIndex, indexes, loop));
					
				} else {
					// no frame durations given -> every frame lasts 'frameDuration'
					boolean loop = true;
					if (TextUtil.isNotEmpty(loopString)) {
						loop = Boolean.valueOf(loopString);
					}
					
					int startFrameIndex = Integer.valueOf(startFrameString);
					int endFrameIndex = Integer.valueOf(endFrameString);
					// With startFrame 2, endFrame 5 and frameDuration 80, length is 4 and the
					// array is {80,80,80,80}.
					int length = endFrameIndex - startFrameIndex + 1; // inclusive frame range
					long[] timesArray = fillLongArray(length, frameDuration);

					animatedSprite.a(timesArray, startFrameIndex, endFrameIndex, loop);
					animatedSprite.setAnimationConfig(new AnimationConfig(startFrameIndex, endFrameIndex, timesArray, loop));					
				}
				
			} else {
				// end frame and start frame are not set 
				// check next if frame durations are set or not
				if (TextUtil.isNotEmpty(frameIndicesString)) {
					// frame durations set -> animate all frames with them
					long[] indexes = parseLongArray(frameIndicesString);
					animatedSprite.a(indexes);
					// The stored range runs from 0 to one less than animatedSprite.I(), looping is
					// fixed at true, and loopString is ignored.
					animatedSprite.setAnimationConfig(new AnimationConfig(0, animatedSprite.I() - 1, indexes, true));
					
				} else {
					// no frame durations given -> every frame lasts 'frameDuration'
					animatedSprite.a(frameDuration);
					// The duration array is sized by the same I() value, so its length matches the
					// stored range.
					animatedSprite.setAnimationConfig(new AnimationConfig(0, animatedSprite.I() - 1, fillLongArray(animatedSprite.I(), frameDuration), true));
				}
			}
			
			// entity modifier
			if (isNotEmpty(modifierPath)) {
				// Modifier and blending follow the static branch, but here they run after the
				// animation is set up.
				Modifier mod = new ModifierLoader().loadModifier(modifierPath);
				
				i entityModifier = mod.build();
				animatedSprite.b(entityModifier);
				
				animatedSprite.a(entityModifier);
				
				// add transparency
				animatedSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			}
			
			// check if an entity has a scale factor
			float scaleFactor = 1;
			
			if (TextUtil.isNotEmpty(scaleString)) {
				scaleFactor = Float.valueOf(scaleString);
			}
			
			float finalScale = scale * scaleFactor;
			
			animatedSprite.d(0, 0);
			animatedSprite.c(finalScale);
			entity = animatedSprite;
		}
		
		return entity;
	}
}
