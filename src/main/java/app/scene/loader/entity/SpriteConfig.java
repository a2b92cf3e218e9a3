/*
 * Holds one decoration sprite as built by DecorationConfig; the texture path joins
 * GameManager.assetPath and src with no separator added, and x and y stay unparsed strings.
 */
package app.scene.loader.entity;

import app.scene.loader.core.GameManager;

public final class SpriteConfig {
	private String spriteId;
	private String spriteName;
	public String texturePath;
	
	public String positionX;
	public String positionY;
	
	public SpriteConfig() {
	}
	
	public SpriteConfig(String spriteId, String spriteName, String src, String x, String y) {
		this.spriteId = spriteId;
		this.spriteName = spriteName;

		this.texturePath = GameManager.assetPath + src;
		
		this.positionX = x;
		this.positionY = y;
	}
}
