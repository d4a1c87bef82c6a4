package app.lens;

public interface ActionMarker extends LensSource {
}
