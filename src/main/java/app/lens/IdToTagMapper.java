package app.lens;

public final class IdToTagMapper<T, R> implements Mapper2 {
    public static final IdToTagMapper INSTANCE = new IdToTagMapper();

    @Override
    public Object apply(Object o) {
        LensCore lensCore2 = (LensCore) o;
        Preconditions6.checkNotNullParameter(lensCore2, "");
        return lensCore2.getDescriptor().getTag();
    }
}
