package app.lens;

public final class LockedCtaMapper<T, R> implements Mapper2 {
    public final LensUnlockMapper lockedCtaUseCase;

    public LockedCtaMapper(LensUnlockMapper lockedCtaUseCase) {
        this.lockedCtaUseCase = lockedCtaUseCase;
    }

    @Override
    public Object apply(Object o) {
        Boolean unlocked = (Boolean) o;
        Preconditions6.checkNotNull(unlocked, "unlocked");
        Observable2 result;
        if (unlocked) {
            result = Observable2.just(NullHolder.INSTANCE);
            Preconditions6.checkNotNullExpression(result, "Observable.just(LockedCt\u2026eCase.Result.Deactivated)");
        } else {
            result = this.lockedCtaUseCase.fallback;
        }

        return result;
    }
}
