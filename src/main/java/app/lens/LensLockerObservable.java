package app.lens;

public abstract class LensLockerObservable implements ObservableSourceProvider, LensMarker19, ComponentProvider {
    static {
        new Placeholder();
    }

    public abstract LensEffectStore getLensConfig();

    @Override
    public Observable2<Object> observe() {
        Observable2<Object> observable = ((LensLocker)((LensViewComponent)this).getScheduler2()).observeEnabled().doOnEach(new LensLockingLogger<Object>(this), cc5.d, cc5.c, cc5.c).map(new ActiveStreamMapper<>(this));
        Preconditions6.checkNotNullValue(observable, "lensLocker.isActive()\n  \u2026      }\n                }");
        return observable;
    }

    @Override
    public kn6 subscribe() {
        final kn6 disposable = this.observe().subscribe();
        Preconditions6.checkNotNullValue(disposable, "observe().subscribe()");
        return disposable;
    }
}
