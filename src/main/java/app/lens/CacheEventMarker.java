package app.lens;

public interface CacheEventMarker extends CacheEventBase {
}
