package app.lens;

public abstract class BaseAdapter {
    public BaseAdapter(ViewBuilderMarker viewBuilderMarker) {
        this();
    }

    public BaseAdapter() {
    }
}
