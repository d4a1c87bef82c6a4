package app.lens;

public abstract class BaseComponent {
    public BaseComponent() {
    }

    public BaseComponent(ViewBuilderMarker marker) {
        this();
    }
}
