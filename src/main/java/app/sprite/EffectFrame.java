/*
 * Holds one effect frame read from an XML element: its id attribute, and its src attribute
 * appended to GameManager.assetPath.
 */
package app.sprite;

import app.scene.loader.core.GameManager;

import org.jdom2.Element;

public final class EffectFrame {
    private String frameId;
    public String path;

    public EffectFrame(Element element) {
        String frameId = element.getAttributeValue("id");
        String src = element.getAttributeValue("src");
        this.frameId = frameId;
        path = GameManager.assetPath + src;
    }
}
