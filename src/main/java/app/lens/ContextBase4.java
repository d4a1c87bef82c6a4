package app.lens;

public abstract class ContextBase4 {

    public ContextBase4() {
    }

    public ContextBase4(ViewBuilderMarker marker) {
        this();
    }


}
