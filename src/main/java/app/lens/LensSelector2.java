package app.lens;

public interface LensSelector2 {
}
