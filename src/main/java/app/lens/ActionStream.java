package app.lens;

public interface ActionStream extends ValueConsumer2<LensMarker17> {
}
