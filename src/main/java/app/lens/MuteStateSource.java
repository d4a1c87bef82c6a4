package app.lens;

public final class MuteStateSource<T, R> implements Mapper2 {
    public static final MuteStateSource INSTANCE = new MuteStateSource<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((AbstractStateBase) obj, "");
        return Observable2.just((Object) true, (Object) false);
    }
}
