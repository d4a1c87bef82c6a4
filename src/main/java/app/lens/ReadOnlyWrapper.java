package app.lens;

public final class ReadOnlyWrapper implements BaseModel {

    public final Storage source;

    public ReadOnlyWrapper(Storage source) {
        this.source = source;
    }

    public ReadOnlyWrapper(Storage source, DefaultConstructorMarker defaultConstructorMarker) {
        this(source);
    }
}
