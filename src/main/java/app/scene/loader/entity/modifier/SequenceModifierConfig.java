/*
 * Builds each child Modifier in list order into an array passed to x, so the array follows
 * getChildren order; every build call rebuilds all children.
 */
package app.scene.loader.entity.modifier;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.x;

public final class SequenceModifierConfig extends Modifier {
	private i[] modifiers;
	
	@Override
	public i build() {
		List mods = getChildren();
		int length = mods.size();
		modifiers = new i[length];
		
		for (int i=0; i < length; i++) {
			Modifier modifier = (Modifier) mods.get(i);
			modifiers[i] = modifier.build();
		}
		
		return new x(modifiers);
	}
}
