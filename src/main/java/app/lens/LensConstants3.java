package app.lens;

public final class LensConstants3 {
    public LensConstants3() {
    }
}
