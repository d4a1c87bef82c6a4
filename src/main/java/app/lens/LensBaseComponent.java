package app.lens;

public abstract class LensBaseComponent {

    public LensBaseComponent() {
    }

    public LensBaseComponent(ViewBuilderMarker marker) {
        this();
    }
}
