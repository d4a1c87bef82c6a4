package app.lens;

public final class MediaPickerFilter2<T, R> implements Mapper2 {

    public static final MediaPickerFilter2 INSTANCE = new MediaPickerFilter2<>();

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkParameterIsNotNull(lensCore, "");

        return new ObservableFilter<>(
                ((LensesStateManager) lensCore.lensesStateManager()
                ).getLensStateFlow(),
                        MatchPredicate.INSTANCE
                );
    }
}
