package app.lens;

public abstract class AbstractBaseTask extends DefaultBase3 {
    public AbstractBaseTask() {
        super(null);
    }

    public AbstractBaseTask(ViewBuilderMarker marker) {
        this();
    }
}
