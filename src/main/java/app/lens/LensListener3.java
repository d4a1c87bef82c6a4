package app.lens;

public interface LensListener3 {
}
