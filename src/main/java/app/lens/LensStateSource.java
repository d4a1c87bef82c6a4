package app.lens;

public abstract class LensStateSource implements LensSource {
    static {
        new DefaultsHolder();
    }

    @Override
    public Observable<Object> observe() {
        KeyboardLayoutState state = (KeyboardLayoutState) this;
        Object zones = state.screenZones;
        // Lazily creates the layout once, guarded by double-checked locking.
        if (zones instanceof UninitializedValue) {
            synchronized (zones) {
                Object current = state.screenZones;
                if (current instanceof UninitializedValue) {
                    Observable<LensCoreHandle> lensCore = ((LensCoreComponent) state.component).lensCore();
                    Observable<CameraSizeProperties> cameraSizeProperties = state.cameraSizeProperties;
                    Observable<ScreenZone> cameraScreenZones = state.cameraScreenZones;
                    Observable<ScreenZone> keyboardScreenZone = state.keyboardScreenZone();
                    Preconditions6.checkNotNull(lensCore, "lensCore");
                    Preconditions6.checkNotNull(cameraSizeProperties, "cameraSizeProperties");
                    Preconditions6.checkNotNull(cameraScreenZones, "cameraScreenZones");
                    Preconditions6.checkNotNull(keyboardScreenZone, "keyboardScreenZone");
                    LensCameraLayout layout = new LensCameraLayout(lensCore, cameraSizeProperties, cameraScreenZones, keyboardScreenZone);
                    state.screenZones = LazyValues.replace(state.screenZones, layout);
                    current = layout;
                }
                zones = current;
            }
        }
        return Observables.wrap(((LensCameraLayout) (ScreenFeature) zones).getLazyZones());
    }

    @Override
    public Disposable start() {
        Disposable subscription = this.observe().subscribe();
        Preconditions6.checkExpressionValue(subscription, "observe().subscribe()");
        return subscription;
    }
}
