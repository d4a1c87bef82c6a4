/*
 * Decorator over another lens list provider. fetchLenses rejects null criteria, delegates the
 * query, and transforms the delegate's result with a LatestLensesMapper that receives this
 * repository.
 */
package app.lens;

import java.util.List;

public final class ListQueryRepository implements LensListProvider2 {
  public final LensListProvider2 delegate;
  public final Observable transformer;

  public ListQueryRepository(LensListProvider2 delegate, Observable transformer) {
    this.delegate = delegate;
    this.transformer = transformer;
  }

  @Override
  public FloatValue<List<RequestConfig>> fetchLenses(BaseConfig4 queryCriteria) {
    Preconditions6.checkNotNull(queryCriteria, "queryCriteria");
    return delegate.fetchLenses(queryCriteria)
            .transform(new LatestLensesMapper<>(this));
  }
}
