package app.lens;

public abstract class AbstractStateEvent2 extends RequestFactory {

    public AbstractStateEvent2() {
        super(null);
    }

    public AbstractStateEvent2(ViewBuilderMarker marker) {
        this();
    }
}
