package app.lens;

public abstract class AbstractDigitsField extends BaseComponent2 {
    public AbstractDigitsField() {
        super(null);
    }

    public AbstractDigitsField(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
