package app.lens;

public final class DefaultLensHolder {
}
