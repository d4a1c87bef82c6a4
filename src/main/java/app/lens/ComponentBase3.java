package app.lens;

/**
 * Abstract BaseOverlay subclass; both of its constructors end in super(null).
 */
public abstract class ComponentBase3 extends BaseOverlay {
    public ComponentBase3() {
        super(null);
    }

    public ComponentBase3(ConstructorMarker marker) {
        this();
    }
}
