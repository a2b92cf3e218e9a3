/*
 * Reads a duration and an ordered list of point children from XML into a path in screen
 * coordinates, which build passes to o together with the duration.
 */
package app.scene.loader.entity.modifier;

import app.scene.loader.core.GameManager;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.o;
import org.andengine.c.a.s;
import org.jdom2.Element;

public final class PathModifierConfig extends Modifier {

	private s path;
	private float duration;
	
	public PathModifierConfig() {}
	
	@SuppressWarnings("unchecked")
	public PathModifierConfig(Element xmlElement) {
		String duration = xmlElement.getAttributeValue("pDuration");
		float durationFloat = Float.valueOf(duration);
		
		List<Element> children = xmlElement.getChildren();
		int length = children.size();
		
		s path = new s(length);
		for (Element child: children) {
			String x = child.getAttributeValue("x");
			float xFloat = Float.valueOf(x);
			
			String y = child.getAttributeValue("y");
			float yFloat = Float.valueOf(y);
			
			// screen-relative coordinates to screen coordinates
			xFloat *= GameManager.getInstance().getScreenWidth();
			yFloat *= GameManager.getInstance().getScreenHeight();
			
			path.a[path.c] = xFloat;
			path.b[path.c] = yFloat;
			path.c++;
			path.d = true;
		}
		
		this.path = path;
		this.duration = durationFloat;
	}
	
	@Override
	public i build() {
		return new o(this.duration, this.path);
	}
}
