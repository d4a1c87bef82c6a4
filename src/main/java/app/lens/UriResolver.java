/*
 * Maps a uri item to an OriginalImage for one manifest asset. The asset type comes from the lens
 * assets store and is paired with the config's asset id, no origin, the scope key and the uri
 * itself.
 */
package app.lens;

public final class UriResolver<T, R> implements Mapper2 {
     public final ResolverContext source;
     public final AssetsManifestItem config;

     public UriResolver(ResolverContext source, AssetsManifestItem config) {
          this.source = source;
          this.config = config;
     }

     @Override
     public final Object apply(Object item) {
          // A non-DefaultsHolder item throws ClassCastException here, before the null check runs.
          DefaultsHolder uri = (DefaultsHolder)item;
          Preconditions6.checkNotNullParameter(uri, "uri");
          return new OriginalImage(
                  LensAssetsStore.mapAssetType(this.source.lens.assets.store, this.config.type),
                  this.config.assetId,
                  NoOrigin.INSTANCE,
                  this.source.scope.key,
                  uri);
     }
}
