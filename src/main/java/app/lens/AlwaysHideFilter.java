package app.lens;

public final class AlwaysHideFilter<T, R> implements ValueMapper {
    public static final AlwaysHideFilter INSTANCE = new AlwaysHideFilter<>();

    @Override
    public Object apply(Object obj) {
        com.belrorix.camerakit.internal.m42 visibility = (com.belrorix.camerakit.internal.m42) obj;
        Preconditions6.checkNotNull(visibility, "");
        return visibility == com.belrorix.camerakit.internal.m42.ALWAYS_HIDE;
    }
}
