package app.lens;

public abstract class AbstractHelper {

    public AbstractHelper() {
    }

    public AbstractHelper(ViewBuilderMarker builder) {
        this();
    }
}
