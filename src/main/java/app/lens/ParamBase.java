package app.lens;

public abstract class ParamBase {
    public ParamBase() {}

    public ParamBase(ConstructorMarker marker) {
        this();
    }
}
