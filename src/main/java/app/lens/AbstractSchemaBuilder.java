package app.lens;

public abstract class AbstractSchemaBuilder implements BuilderContract<Rectangle, AbstractSchemaBuilder> {
    public AbstractSchemaBuilder() {
    }

    public AbstractSchemaBuilder(ConstructorMarker marker) {
        this();
    }
}
