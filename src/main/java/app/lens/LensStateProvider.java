/*
 * Exposes lens state through observe. Through connect it subscribes to the owner's event stream
 * and runs each event through ResultTransformer2 as a completable.
 */
package app.lens;

public final class LensStateProvider implements LensSource {
    public final OutputPipe owner;
    public final SnappablesProvider repository;

    public LensStateProvider(SnappablesProvider snappablesProvider, OutputPipe owner) {
        this.repository = snappablesProvider;
        this.owner = owner;
    }

    @Override
    public Observable2<Object> observe() {
        return ObservableFactory.create(this);
    }

    @Override
    public DisposableRef connect() {
        // The returned reference must be disposed to stop handling owner events.
        return this.owner.events().flatMapCompletable(new ResultTransformer2<>(this)).subscribe();
    }
}
