package app.lens;

public abstract class LensProvider4 {
    public LensProvider4() {
    }

    public LensProvider4(ViewBuilderMarker marker) {
        this();
    }

    public abstract LensId provideComponent();
    public abstract AbstractHolder2 provideConfig();
}
