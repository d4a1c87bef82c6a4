package app.lens;

public abstract class AbstractBaseThree {
    public AbstractBaseThree() {
    }

    public AbstractBaseThree(ViewBuilderMarker builder) {
        this();
    }
}
