package app.lens;

public final class LensCoreMapper9<T, R> implements Mapper2 {

    public static final LensCoreMapper9 INSTANCE = new LensCoreMapper9<>();

    @Override
    public Object apply(Object lensCore) {
        Preconditions6.checkNotNull((LensCore) lensCore, "lensCore");
        return ((LensCore) lensCore)
                .controls()
                .events()
                .switchMap(new VolumeEventMapper<>((LensCore) lensCore));
    }
}
