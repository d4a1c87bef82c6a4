package app.lens;

public abstract class AbstractDefaultState extends BaseInternalEntity {
    public AbstractDefaultState() {
        super(null);
    }

    public AbstractDefaultState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
