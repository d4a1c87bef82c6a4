package app.lens;

public final class DisabledFlagProvider implements Marker44 {
    public static final DisabledFlagProvider INSTANCE = new DisabledFlagProvider();

    @Override
    public final Observable2<Boolean> isEnabled() {
        Observable2<Boolean> observable = Observable2.just(Boolean.FALSE);
        Preconditions6.checkValueNotNull(observable, "Observable.just(false)");
        return observable;
    }
}
