package app.lens;

/**
 * Base component creating its {@link LensLoadingDisposables} lazily.
 */
public abstract class LazyHolderComponent implements LensSource {

    static {
        new ComponentModule();
    }

    @Override
    public LensFeature feature() {
        LazyHolderComponentImpl holder = (LazyHolderComponentImpl) this;
        Object local = holder.lensLoadingDisposables;
        // Double-checked initialization guarded by the uninitialized sentinel.
        if (local instanceof tr3) {
            synchronized (local) {
                Object current = holder.lensLoadingDisposables;
                if (current instanceof tr3) {
                    ty6<LensCore> signalIn = ((CameraKitAssets) holder.parent).lensCoreObservable();
                    LensUseCase useCaseIn = holder.assetsRepository();
                    ol5.i(signalIn, "lensCore");
                    ol5.i(useCaseIn, "useCase");
                    LensLoadingDisposables disposables = new LensLoadingDisposables(signalIn, useCaseIn);
                    holder.lensLoadingDisposables = xf3.a(holder.lensLoadingDisposables, disposables);
                    current = disposables;
                }
                local = current;
            }
        }

        return ((LensLoadingDisposables) local).feature();
    }

    @Override
    public ty6<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }
}
