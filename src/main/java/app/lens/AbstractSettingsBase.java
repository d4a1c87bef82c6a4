package app.lens;

public abstract class AbstractSettingsBase {
    public AbstractSettingsBase() {
    }

    public AbstractSettingsBase(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
