package app.lens;

public abstract class SimpleBase2 {
    public SimpleBase2() {
    }

    public SimpleBase2(ViewBuilderMarker viewBuilderMarker) {
    }
}
