package app.lens;

public abstract class EmptyBase7 extends BaseModel {
    public EmptyBase7() {
        super(null);
    }

    public EmptyBase7(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
