package app.lens;

public final class UriRequestMapper<T, R> implements Function {

    public final AssetFetchMapper component;
    public final AssetsManifestItem sourceInfo;

    @Override
    public final Object apply(Object o) {
        DefaultsHolder uri = (DefaultsHolder) o;
        Preconditions6.checkNotNullParameter(uri, "uri");
        return new UriAssetRequest(
                LensAssetsStore.mapAssetType(component.repository.store, sourceInfo.type),
                sourceInfo.assetId,
                NoOrigin.INSTANCE,
                NoOrigin.INSTANCE,
                uri
        );
    }

    public UriRequestMapper(AssetFetchMapper component, AssetsManifestItem sourceInfo) {
        this.component = component;
        this.sourceInfo = sourceInfo;
    }
}
