package app.lens;

public abstract class AbstractViewState implements ValueUpdater<Rectangle, AbstractViewState> {
    public AbstractViewState() {
    }

    public AbstractViewState(ViewBuilderMarker marker) {
        this();
    }
}
