package app.lens;

public final class LockedUseCaseBuilder<T extends ObservableSourceProvider> implements Supplier {
    public final Supplier<T> subLockedBuilder;
    public final LensEffectStore lockedUseCase;
    public final BiFunction<T, LockedResult, UnitValue> consumeLockedResult;

    public LockedUseCaseBuilder(Supplier<T> supplier, LensEffectStore useCase, BiFunction<? super T, ? super LockedResult, UnitValue> consumer) {
        Preconditions6.checkNotNullParameter(supplier, "subLockedBuilder");
        Preconditions6.checkNotNullParameter(useCase, "lockedUseCase");
        Preconditions6.checkNotNullParameter(consumer, "consumeLockedResult");
        this.subLockedBuilder = supplier;
        this.lockedUseCase = useCase;
        this.consumeLockedResult = (BiFunction<T, LockedResult, UnitValue>) consumer;
    }

    @Override
    public Object get() {
        T sublock = subLockedBuilder.get();
        Observable<Object> lockedResultStream = sublock.getResult().share();
        return new LockedUiController(this, lockedResultStream, sublock);
    }
}
