package app.lens;

public interface LensCallback2 extends TypedHandler<Object, Object> {
}
