package app.lens;

public abstract class AbstractMessageInfo implements SessionMarker2 {
}
