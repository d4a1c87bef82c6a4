package app.lens;

public final class HorizontalOrientationMapper<T, R> implements Mapper2 {
    public static final HorizontalOrientationMapper INSTANCE = new HorizontalOrientationMapper();

    public HorizontalOrientationMapper() {
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        com.belrorix.camerakit.internal.ce4 it = (com.belrorix.camerakit.internal.ce4) obj;
        Preconditions6.checkParameterNotNull(it, "");
        return Boolean.valueOf(it == com.belrorix.camerakit.internal.ce4.HORIZONTAL);
    }
}
