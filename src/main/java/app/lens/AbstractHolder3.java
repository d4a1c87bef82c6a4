package app.lens;

public abstract class AbstractHolder3 extends HolderBase {
    public AbstractHolder3(ViewBuilderMarker marker) {
        this();
    }

    public AbstractHolder3() {
        super((ViewBuilderMarker) null);
    }
}
