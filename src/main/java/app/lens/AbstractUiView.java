package app.lens;

public abstract class AbstractUiView extends UiViewBase {
    public AbstractUiView() {
        super(null);
    }

    public AbstractUiView(ViewBuilderMarker viewBuilderMarker) {
        this();
    }
}
