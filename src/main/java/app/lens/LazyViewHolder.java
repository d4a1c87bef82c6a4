package app.lens;

public abstract class LazyViewHolder implements ObservableSourceProvider {
    static {
        new LazyViewHolderCompanion();
    }

    public abstract LensEventSource3 createUseCase();

    @Override
    public Observable2<Object> getObservable() {
        DefaultLazyViewHolder holder = (DefaultLazyViewHolder) this;
        Object value = holder.lazyValue;
        // The controller is created once, under a lock on the placeholder.
        if (value instanceof UninitializedValue) {
            synchronized (value) {
                Object current = holder.lazyValue;
                if (current instanceof UninitializedValue) {
                    Observable2<ProvidedView> viewProvider = holder.viewProvider;
                    LensEventSource3 useCase = holder.createUseCase();
                    ThreadedDispatchers qualifiedSchedulers = holder.getQualifiedSchedulers();
                    Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
                    Preconditions6.checkNotNullParameter(useCase, "useCase");
                    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
                    DefaultViewController created = new DefaultViewController(viewProvider, useCase, qualifiedSchedulers);
                    holder.lazyValue = LazyValues.store(holder.lazyValue, created);
                    current = created;
                }
                Object previous = value;
                value = current;
            }
        }
        DefaultViewController controller = (DefaultViewController) value;
        return ObservableFactory.fromSource(controller);
    }

    @Override
    public Disposable subscribe() {
        Disposable disposable = this.getObservable().subscribe();
        Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
        return disposable;
    }
}
