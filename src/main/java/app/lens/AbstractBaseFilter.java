package app.lens;

public abstract class AbstractBaseFilter extends FilterBase {
    public AbstractBaseFilter() {
        super(null);
    }

    public AbstractBaseFilter(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
