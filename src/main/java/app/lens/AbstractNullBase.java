package app.lens;

public abstract class AbstractNullBase extends BaseRecord3 {
    public AbstractNullBase(ViewBuilderMarker marker) {
        this();
    }

    public AbstractNullBase() {
        super(null);
    }
}
