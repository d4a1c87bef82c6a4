package app.lens;

public abstract class BaseLensComponent2 {

    public BaseLensComponent2() {
    }

    public BaseLensComponent2(ViewBuilderMarker marker) {
        this();
    }

}
