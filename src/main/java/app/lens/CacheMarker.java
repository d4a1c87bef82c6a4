package app.lens;

public interface CacheMarker {
}
