package app.lens;

public final class LensDeactivatedMapper<T, R> implements Mapper2 {
    public static final LensDeactivatedMapper INSTANCE = new LensDeactivatedMapper<>();

    @Override
    public Object apply(Object obj) {
        LensId lensId = (LensId) obj;
        Preconditions6.checkNotNull(lensId, "lensId");
        return new LensDeactivated(lensId);
    }
}
