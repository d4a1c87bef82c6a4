package app.lens;

public abstract class BaseInternalEntity {
    public BaseInternalEntity() {
    }

    public BaseInternalEntity(ConstructorMarker marker) {
        this();
    }
}
