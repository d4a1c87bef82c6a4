package app.lens;

public final class EmptyLensHolder {
}
