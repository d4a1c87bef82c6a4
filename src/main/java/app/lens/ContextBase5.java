package app.lens;

public abstract class ContextBase5 {
    public ContextBase5() {
    }

    public ContextBase5(ConstructorMarker marker) {
        this();
    }
}
