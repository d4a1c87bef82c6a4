package app.lens;

public interface FilterMarker {
}
