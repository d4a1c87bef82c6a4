/*
 * Maps a lens origin to a stream of favorite badge states. Only a LensId goes through the
 * repository's detector source; any other origin returns FavoriteBadgeStates.FAVORITE_BADGE_STATE
 * directly. Null input is rejected first.
 */
package app.lens;

import java.util.Objects;

public final class FavoriteLensMapper<T, R> implements Mapper2 {
  public final MaybeSwitchCallable repository;

  public FavoriteLensMapper(MaybeSwitchCallable repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(Object o) {
    OriginType lensId = (OriginType) o;
    Preconditions6.checkParameterNotNull(lensId, "lensId");
    Observable2 result;
    if (lensId instanceof LensId) {
      FavoriteLensesSource source = repository.detector;
      LensId favoriteLensId = (LensId) lensId;
      // Null-checks the source; the Objects.toString result on the next line is discarded.
      source.getClass();
      Objects.toString(favoriteLensId);
      FavoriteLensQuery query = source.query;
      Preconditions6.checkParameterNotNull(favoriteLensId, "lensId");
      ((EmptyFavoriteLensQuery) query).getClass();
      Observable2<Object> empty = EmptyObservable.INSTANCE;
      Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
      // Builds the lookup from the first element of the empty observable, flat-mapped through a
      // FavoriteLensLookup over the source and lens id.
      Observable2 favorites = empty.firstElement().flatMapObservable(new FavoriteLensLookup<>(source, favoriteLensId));
      Preconditions6.checkExpressionNotNull(favorites, "favoriteLensRepository.q\u2026          }\n            }");
      // If the lookup completes with no items, the default badge state stream is used instead.
      result = favorites.switchIfEmpty(FavoriteBadgeStates.FAVORITE_BADGE_STATE);
    } else {
      result = FavoriteBadgeStates.FAVORITE_BADGE_STATE;
    }
    return result;
  }
}
