package app.lens;

import java.util.concurrent.Callable;

public final class LensLoadTask<V> implements Callable {

    public final LensAssetsStore loader;

    public LensLoadTask(LensAssetsStore loader) {
        this.loader = loader;
    }

    @Override
    public Object call() {
        FloatValue pullLensListRequest = this.loader.lensRepository.query(AllQueryCriteria.ALL);
        // Fails fast on a missing request.
        pullLensListRequest.getClass();
        Observable2 lenses = new WrappedSourceObservable<>(pullLensListRequest).map(LensListMapper4.INSTANCE)
                .map(new LensMapper6<>(this));

        EventConsumer coreAssetsRepository = this.loader.coreAssetsRepository;
        EmptyState13 marker = EmptyState13.instance;
        ((EventRelay) coreAssetsRepository).accept(marker);

        Observable2 coreAssets = EmptyObservable3.EMPTY.map(AssetListToObservable.INSTANCE).flatMap(new AssetFetchMapper<>(this));

        return Observable2.merge(this.loader.useCase.observe(), Observable2.merge(lenses, coreAssets).transform(ContextMapper.INSTANCE));
    }
}
