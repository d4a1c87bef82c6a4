package app.lens;

public abstract class BaseEntity {
    public BaseEntity() {
    }

    public BaseEntity(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
