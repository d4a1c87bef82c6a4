package app.lens;

public final class LensRegistry2 {
}
