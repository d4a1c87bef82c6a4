package app.lens;

public abstract class AbstractLensBase4 extends BaseHolder4 {
    public AbstractLensBase4() {
        super(null);
    }

    public AbstractLensBase4(ViewBuilderMarker marker) {
        this();
    }
}
