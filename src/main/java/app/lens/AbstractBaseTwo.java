package app.lens;

public abstract class AbstractBaseTwo {
    public AbstractBaseTwo() {
    }

    public AbstractBaseTwo(ViewBuilderMarker builder) {
        this();
    }
}
