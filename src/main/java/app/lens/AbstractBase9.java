package app.lens;

public abstract class AbstractBase9 {
    public AbstractBase9() {
    }

    public AbstractBase9(ViewBuilderMarker intraPackage) {
        this();
    }
}
