package app.lens;

public abstract class ParamBase2 {
    public ParamBase2() {
    }

    public ParamBase2(ConstructorMarker marker) {
        this();
    }
}
