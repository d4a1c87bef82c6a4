package app.lens;

public interface LensCallbacks {
}
