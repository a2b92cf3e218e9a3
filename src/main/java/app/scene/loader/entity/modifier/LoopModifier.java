package app.scene.loader.entity.modifier;

import org.andengine.c.a.i;
import org.andengine.c.a.k;

/**
 * Builds its children in list order, as a sequence, and loops them without end.
 */
public final class LoopModifier extends Modifier {
	@Override
	public i build() {
		SequenceModifierConfig sequence = new SequenceModifierConfig();
		sequence.setChildren(getChildren());
		// Children must be set before build; each call makes a new sequence from the current
		// children.
		return new k(sequence.build());
	}
}
