package app.lens;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.SafeObserver;

public final class LensEmitter<T> implements ThrowingConsumer<ResourceProviderBase> {
    public LensEmitter(LensStateMapper2 mapper) {
        parent = mapper;
    }

    @Override
    public final void accept(TypedStream<ResourceProviderBase> emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        ManagedCloseable closeable = ((LensContentCache) parent.source.cache).edit(((LensStateImpl) parent.stateProvider).id);
        if (closeable != null) {
            Disposable disposable = Disposables.fromAction(new CloseRunnable(closeable));
            SafeObserver<ResourceProviderBase> observer = (SafeObserver) emitter;
            DisposableHelper.set(observer, disposable);
            observer.setResource(new ResourceEntry(new ReaderDataSource(closeable, parent.stateProvider.get()), parent.stateProvider.get(), parent.scheduler));
        }

    }

    public final LensStateMapper2 parent;

}
