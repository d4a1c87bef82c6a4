package app.lens;

public final class LensAdapterBase extends SharedHolder {
}
