package app.lens;

import com.belrorix.camerakit.internal.DisposedHandle;

import java.util.Set;

public final class DisposableMapper2<T, R> implements Mapper2 {

    public final LensOwner owner;
    public final FilterRequest binding;

    public DisposableMapper2(FilterRequest request, LensOwner owner) {
        this.owner = owner;
        this.binding = request;
    }

    @Override
    public Object apply(Object obj) {
        Set disposable = (Set) obj;
        Preconditions6.checkNotNullParameter(disposable, "oldDisposable");
        FilterRequest binding = this.binding;
        DefaultsHolder contentUri = binding.contentUri;
        Single2 singleJust;
        if (contentUri instanceof ContentUri) {
            singleJust = this.owner.session.resources.contentLoader.load((ContentUri) contentUri);
        } else {
            boolean isContentArchive = binding.isContentArchive;
            DisposedHandle empty = DisposedHandle.INSTANCE;
            Preconditions6.checkNotNullExpressionValue(empty, "Disposables.disposed()");
            singleJust = Single2.just(new Response2(contentUri, isContentArchive, empty));
            Preconditions6.checkNotNullExpressionValue(singleJust, "Single.just(\n           \u2026  )\n                    )");
        }
        DisposeConsumer2 disposeConsumer2 = new DisposeConsumer2<>(disposable);
        singleJust.getClass();
        return new DisposingObservable<>(singleJust, disposeConsumer2);
    }
}
