package app.lens;

public abstract class ViewBuilderMarker {
}
