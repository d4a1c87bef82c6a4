package app.lens;

public interface LensListener4 {
}
