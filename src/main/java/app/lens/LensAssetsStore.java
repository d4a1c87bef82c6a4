package app.lens;

import com.belrorix.camerakit.internal.LensAssetType;

public final class LensAssetsStore implements ResponseMapper3 {
    public final LensRegistry remoteAssetsRepository;
    public final Observable2<RemoteAssetResult> assetsObservable;
    public final ResponseMapper3 useCase;
    public final LensMarker coreAssetsRepository;
    public final ValueConsumer2<RemoteAssetAction> assetsState;
    public final LensListProvider2 lensRepository;

    public LensAssetsStore(ResponseMapper3 useCase, LensListProvider2 lensRepository, LensMarker coreAssetsRepository, LensRegistry remoteAssetsRepository) {
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
        Preconditions6.checkNotNullParameter(coreAssetsRepository, "coreAssetsRepository");
        Preconditions6.checkNotNullParameter(remoteAssetsRepository, "remoteAssetsRepository");
        this.useCase = useCase;
        this.lensRepository = lensRepository;
        this.coreAssetsRepository = coreAssetsRepository;
        this.remoteAssetsRepository = remoteAssetsRepository;
        this.assetsState = ((RemoteAssetsStore) this.useCase).getActionsStream();
        Observable2<RemoteAssetResult> share = Observable2.defer(new LensLoadTask<>(this)).share();
        Preconditions6.checkNotNullValue(share, "Observable.defer {\n     …}\n        )\n    }.share()");
        this.assetsObservable = share;
    }

    public static final BaseOverlay mapAssetType(LensAssetsStore store, LensAssetType assetType) {
        store.getClass();
        int i = assetType.ordinal();
        if (i == 2) {
            return StaticDefault.INSTANCE;
        }
        if (i == 3) {
            return DeviceDependent.INSTANCE;
        }
        throw new IllegalStateException("Unsupported asset type " + assetType);
    }

    @Override
    public ValueConsumer2<RemoteAssetAction> getAssetsState() {
        return this.assetsState;
    }

    @Override
    public Observable2<RemoteAssetResult> getAssetsObservable() {
        return this.assetsObservable;
    }
}
