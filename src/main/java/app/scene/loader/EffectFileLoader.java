package app.scene.loader;

import app.sprite.ParticleSystemConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Reads an effect file into particle systems, one per child of its root.
 */
public final class EffectFileLoader {
	/** The root element of an XML file; external entities and DTDs are never fetched. */
	public static Element readRoot(String xmlPath) throws Exception {
		SAXBuilder builder = new SAXBuilder();
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// try-with-resources closes the file even when parsing throws.
		try (InputStream in = new FileInputStream(xmlPath)) {
			return builder.build(in).getRootElement();
		}
	}

	/**
	 * Returns the particle systems of the file, or null, after printing the stack trace, when it
	 * cannot be read. Image sources are relative to the part of the path before "Effect.xml".
	 */
	public static ArrayList load(org.andengine.b.a_2 engine, String xmlPath) {
		try {
			Element root = readRoot(xmlPath);
			// split takes a regex and keeps the text before the first match: "/fx/fireEffect.xml"
			// gives "/fx/fire"; with no match, the whole path is kept.
			String resourcePath = xmlPath.split("Effect.xml")[0];
			ArrayList systems = new ArrayList();
			for (Element element : root.getChildren()) {
				systems.add(new ParticleSystemConfig(resourcePath, element).createParticleSystem(engine));
			}
			return systems;
		} catch (Exception e) {
			// A failure in any child discards the whole list, so callers must handle null.
			e.printStackTrace();
		}
		return null;
	}
}
