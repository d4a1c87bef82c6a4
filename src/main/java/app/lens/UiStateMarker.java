package app.lens;

public interface UiStateMarker {
}
