/*
 * Builds a lazy chain over the lens repository: the query for one lens id is filtered through
 * NonEmptyListFilter, the emission at index 0 is taken, and LensAssetFinder flat-maps it to the
 * asset.
 */
package app.lens;

/**
 * Looks up the lens with the given lens id and finds the given asset in it.
 */
public final class AssetLensQuery implements ItemTransformer {

  public final LensListProvider2 lensRepository;

  public AssetLensQuery(LensListProvider2 lensRepository) {
    Preconditions6.checkParameter(lensRepository, "lensRepository");
    this.lensRepository = lensRepository;
  }

  @Override public Object apply(Object o, Object o1) {
    // The asset id is the first argument and the lens id the second; a caller that swaps them
    // queries the wrong lens. A value of another type throws ClassCastException here.
    LensId assetId = (LensId) o;
    LensId lensId = (LensId) o1;
    Preconditions6.checkParameter(assetId, "assetId");
    Preconditions6.checkParameter(lensId, "lensId");
    FloatValue lenses = this.lensRepository.query(new LensIdCriteria(lensId));
    NonEmptyListFilter filter = NonEmptyListFilter.INSTANCE;
    FilterOperator filtered = new FilterOperator<>(lenses, filter);
    // Index 0L takes the first emission that passed the filter, not the first element of a list.
    ElementAtOperator first = new ElementAtOperator<>(filtered, 0L);
    LensAssetFinder finder = new LensAssetFinder<>(assetId);
    FlatMapObservable7 result = new FlatMapObservable7<>(first, finder);
    Preconditions6.checkValue(result, "lensRepository.query(Len\u2026y()\n                    }");
    return result;
  }
}
