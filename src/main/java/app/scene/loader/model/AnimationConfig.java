package app.scene.loader.model;

/**
 * How an animated sprite runs: frames start to end, each for its duration, looping or not.
 */
public final class AnimationConfig {
	public final int start;
	public final int end;
	public final long[] durations;
	public final boolean loop;

	public AnimationConfig(int start, int end, long[] durations, boolean loop) {
		this.start = start;
		this.end = end;
		// The array is kept as passed, so changing it later changes this config.
		this.durations = durations;
		this.loop = loop;
	}
}
