package app.lens;

public interface LensEventListener2 extends LensSource {
}
