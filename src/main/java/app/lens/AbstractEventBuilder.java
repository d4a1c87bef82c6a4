package app.lens;

public abstract class AbstractEventBuilder implements Builder<Rectangle, AbstractEventBuilder> {
    public AbstractEventBuilder() {
    }

    public AbstractEventBuilder(ConstructorMarker marker) {
        this();
    }
}
