package app.lens;

public abstract class ViewStateBase implements Updatable<Rectangle, ViewStateBase> {

    public ViewStateBase() {
    }

    public ViewStateBase(final DefaultConstructorMarker marker) {
        this();
    }
}
