package app.lens;

public abstract class AbstractProvider extends BaseComponent {
    public abstract Object provide();

    public AbstractProvider() {
        super(null);
    }

    public AbstractProvider(ViewBuilderMarker marker) {
        this();
    }
}
