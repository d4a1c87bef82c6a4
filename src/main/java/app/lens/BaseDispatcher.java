package app.lens;

public abstract class BaseDispatcher extends BaseEmpty {
    public BaseDispatcher(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseDispatcher() {
        super(null);
    }
}
