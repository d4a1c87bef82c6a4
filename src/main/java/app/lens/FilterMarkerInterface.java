package app.lens;

public interface FilterMarkerInterface {
}
