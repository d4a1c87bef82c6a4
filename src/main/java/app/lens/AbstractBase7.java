package app.lens;

public abstract class AbstractBase7 {
    public AbstractBase7() {
    }

    public AbstractBase7(ViewBuilderMarker marker) {
        this();
    }
}
