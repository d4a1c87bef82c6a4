package app.lens;

public final class LensSingletonHolder {
    public static final LensSingletonHolder INSTANCE = new LensSingletonHolder();
}
