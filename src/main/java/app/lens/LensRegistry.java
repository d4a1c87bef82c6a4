package app.lens;

public interface LensRegistry {
}
