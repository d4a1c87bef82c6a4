package app.lens;

public abstract class AbstractStateHolder extends BaseStateHolder<StateModel> {
    public AbstractStateHolder() {
        super(null);
    }

    public AbstractStateHolder(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
