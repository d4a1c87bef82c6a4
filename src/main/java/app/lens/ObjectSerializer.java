package app.lens;

public final class ObjectSerializer implements LocationMarker {
    public static final ObjectSerializer INSTANCE = new ObjectSerializer();
}
