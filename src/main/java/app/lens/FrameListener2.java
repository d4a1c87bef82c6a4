package app.lens;

public interface FrameListener2 extends LensSource<BaseFactory, Object> {
}
