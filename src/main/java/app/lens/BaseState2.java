package app.lens;

public abstract class BaseState2 extends AbstractEmptyBase4 {
    public BaseState2() {
        super(null);
    }

    public BaseState2(ViewBuilderMarker constructorMarker) {
        this();
    }
}
