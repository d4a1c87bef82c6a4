package app.lens;

public abstract class AbstractViewState extends AbstractStateBase {
    public AbstractViewState() {
        super(null);
    }

    public AbstractViewState(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
