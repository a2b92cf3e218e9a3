/*
 * Builds each child Modifier in list order and passes the resulting array to n; every build call
 * rebuilds all children and replaces the stored array.
 */
package app.scene.loader.entity.modifier;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.n;

public final class ParallelModifierConfig extends Modifier {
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
		
		return new n(modifiers);
	}
}
