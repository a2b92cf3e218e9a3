package app.scene.loader.entity.modifier;

import java.util.List;

import org.andengine.c.a.i;

/**
 * One node of a modifier tree read from a modifier file; build() makes the engine's modifier.
 */
public abstract class Modifier {
	/**
	 * A raw list, null until setChildren; getChildren returns that same list.
	 */
	private List children;
	private String type;
	private int depth;
	private Modifier parent;

	public abstract i build();

	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		this.children = children;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public void setParent(Modifier parent) {
		this.parent = parent;
	}

	/** Puts the config back to a root's depth. */
	public void reset() {
		// Children, type and parent are left as they are.
		depth = 0;
	}
}
