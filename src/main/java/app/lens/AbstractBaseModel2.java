package app.lens;

public abstract class AbstractBaseModel2 {
    public AbstractBaseModel2() {
    }

    public AbstractBaseModel2(ViewBuilderMarker marker) {
        this();
    }
}
