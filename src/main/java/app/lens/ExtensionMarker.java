package app.lens;

public interface ExtensionMarker {
}
