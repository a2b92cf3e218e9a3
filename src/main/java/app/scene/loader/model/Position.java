/*
 * An immutable pair of screen coordinates handed to entity loading.
 */
package app.scene.loader.model;

public final class Position {
	private final float x;
	private final float y;

	public Position(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
