package app.lens;

public abstract class BaseEvent3 extends AbstractStateEvent2 {
    public BaseEvent3() {
        super(null);
    }

    public BaseEvent3(ViewBuilderMarker x0) {
        this();
    }
}
