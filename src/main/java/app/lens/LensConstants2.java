package app.lens;

public final class LensConstants2 extends BaseConstants {
    public static final int DEFAULT_FLAGS = 0;
}
