package app.lens;

public abstract class ComponentFactory4 {
    public ComponentFactory4() {
    }

    public ComponentFactory4(DefaultConstructorMarker marker) {
        this();
    }

    public abstract LensId createPrimary();

    public abstract DefaultsHolder createSecondary();

    public abstract DefaultsHolder createTertiary();
}
