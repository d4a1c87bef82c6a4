/*
 * Resolves each asset request through the repository's loader and joins the resolved source with a
 * UriRequestMapper that holds this mapper and the request.
 */
package app.lens;

public final class AssetFetchMapper<T, R> implements xn5 {

  public final LensLoadTask repository;

  public AssetFetchMapper(LensLoadTask repository) {
    this.repository = repository;
  }

  @Override
  public Object a(Object o) {
    AssetsManifestItem assetRequest = (AssetsManifestItem) o;
    Preconditions6.checkParameterNotNull(assetRequest, "asset");
    // Any resolver other than an AssetManifestResolver fails this cast.
    SubscribableSource source = ((AssetManifestResolver)
            repository.loader.resolver)
        .resolve(assetRequest);
    UriRequestMapper mapper = new UriRequestMapper<>(this, assetRequest);
    return new SourceFlatMap<>(source, mapper);
  }
}
