package app.lens;

public abstract class DeactivatedResults {
    public static final Observable2<NoneState6> DEACTIVATED;

    static {
        Observable2 observable = Observable2.k0(NoneState6.INSTANCE);
        Preconditions6.g(observable, "Observable.just(Result.Deactivated)");
        DEACTIVATED = observable;
    }
}
