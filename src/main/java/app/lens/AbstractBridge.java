package app.lens;

public abstract class AbstractBridge {

    public AbstractBridge() {
    }

    public AbstractBridge(ViewBuilderMarker marker) {
        this();
    }

}
