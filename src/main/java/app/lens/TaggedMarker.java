package app.lens;

public interface TaggedMarker {
}
