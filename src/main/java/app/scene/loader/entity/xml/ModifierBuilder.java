package app.scene.loader.entity.xml;

public final class ModifierBuilder {
}
