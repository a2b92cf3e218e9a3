package app.game.scene.loader.sprite.modifier;

import app.scene.loader.core.GameManager;

import org.jdom2.Element;

/**
 * Particles that leave the screen, whose size comes from GameManager, expire.
 */
public final class OffCameraExpireParticleModifier extends ParticleModifier {
	public OffCameraExpireParticleModifier(Element element) {
		// The element is not read; the screen size is taken now, so it must be set first.
		super("OffCameraExpire", new float[] { GameManager.getInstance().getScreenWidth(), GameManager.getInstance().getScreenHeight() });
	}
}
