package app.lens;

public final class ActiveStreamMapper<T, R> implements Function {
    public final LensLockerObservable upstream;

    @Override
    public Object apply(Object obj) {
        Observable<Object> observable;
        Boolean bool = (Boolean) obj;
        Preconditions6.checkNotNull(bool, "active");
        if (bool.booleanValue()) {
            LensLockerObservable source = this.upstream;
            LensViewComponent component = (LensViewComponent) source;
            // Double-checked lazy initialization of the scoped providers.
            Object lensView = component.lockF;
            if (lensView instanceof LazyUninitialized) {
                synchronized (lensView) {
                    Object current = component.lockF;
                    if (current instanceof LazyUninitialized) {
                        current = LensViewFactory2.createLensView(component.viewGroupProvider, component, ((CameraComponent) ((CarouselComponent) component.dependencies).componentProvider).lensCoreDependency(), component.getLensConfig());
                        component.lockF = ScopedProvider.checkRecursiveResult(component.lockF, current);
                    }
                    lensView = current;
                }
            }
            Supplier supplier = (Supplier) lensView;
            Object lockedButtonView = component.lockG;
            if (lockedButtonView instanceof LazyUninitialized) {
                synchronized (lockedButtonView) {
                    Object current = component.lockG;
                    if (current instanceof LazyUninitialized) {
                        current = LensViewFactory2.createLockedButtonView(component.viewStubProvider, component.viewProvider, component, ((CameraComponent) ((CarouselComponent) component.dependencies).componentProvider).lensCoreDependency(), component.getLensConfig());
                        component.lockG = ScopedProvider.checkRecursiveResult(component.lockG, current);
                    }
                    lockedButtonView = current;
                }
            }
            observable = LensObservables.fromSuppliers(com.belrorix.camerakit.internal.rm.a(supplier, (Supplier) lockedButtonView));
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }

    public ActiveStreamMapper(LensLockerObservable upstream) {
        this.upstream = upstream;
    }
}
