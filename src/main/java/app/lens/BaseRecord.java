package app.lens;

public abstract class BaseRecord extends BaseMarker2 {
}
