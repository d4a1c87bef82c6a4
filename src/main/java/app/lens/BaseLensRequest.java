package app.lens;

public abstract class BaseLensRequest extends NoopBase {

    public BaseLensRequest(Resolvable value) {
        super(null);
    }

    public BaseLensRequest(Resolvable obj, ViewBuilderMarker bVar) {
        this(obj);
    }
}
