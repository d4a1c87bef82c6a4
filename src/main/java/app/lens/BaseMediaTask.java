package app.lens;

public abstract class BaseMediaTask extends BaseProvider {
    public BaseMediaTask() {
        super(null);
    }

    public BaseMediaTask(ViewBuilderMarker marker) {
        this();
    }
}
