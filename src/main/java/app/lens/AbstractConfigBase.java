package app.lens;

public abstract class AbstractConfigBase {
    public AbstractConfigBase() {
    }

    public AbstractConfigBase(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
