package app.lens;

public abstract class BaseMarker2 {
}
