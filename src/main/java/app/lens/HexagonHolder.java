package app.lens;

public abstract class HexagonHolder {
    public static final OriginType DEFAULT_ORIGIN;

    static {
        String obj = "HexagonSkel".toString();
        DEFAULT_ORIGIN = Strings.isBlank(obj) ? NoOrigin.INSTANCE : new LensId(obj);
    }

    public static final OriginType getDefaultOrigin() {
        return DEFAULT_ORIGIN;
    }
}
