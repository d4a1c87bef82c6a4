package app.lens;

public final class Utils2 {
}
