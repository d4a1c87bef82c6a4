package app.lens;

public final class LensHelper {
}
