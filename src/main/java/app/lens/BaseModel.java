package app.lens;

public abstract class BaseModel {
    public BaseModel() {
    }

    public BaseModel(ConstructorMarker marker) {
        this();
    }
}
