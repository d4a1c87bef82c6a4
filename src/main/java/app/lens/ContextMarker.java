package app.lens;

public interface ContextMarker extends Marker {
}
