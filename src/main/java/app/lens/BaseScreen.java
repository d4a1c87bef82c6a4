package app.lens;

public abstract class BaseScreen {
    public BaseScreen() {
    }

    public BaseScreen(ConstructorMarker marker) {
        this();
    }
}
