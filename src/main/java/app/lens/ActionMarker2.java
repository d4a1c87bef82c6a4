package app.lens;

public interface ActionMarker2 {
}
