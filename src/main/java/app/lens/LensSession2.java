package app.lens;

import java.util.List;

public abstract class LensSession2 extends ContextlessBase {
    public LensSession2() {
        super(null);
    }

    public LensSession2(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public abstract List<ImageKey> getItems();

    public abstract LensId getConfiguration();

    public abstract OriginType getState();
}
