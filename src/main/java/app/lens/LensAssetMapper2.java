/*
 * Maps a FilterState to an observable: a FilterOnState queries the lens repository by its lens id
 * and maps each emitted list through LensesEmptyMapper, while any other state emits
 * HiddenResult.INSTANCE once.
 */
package app.lens;

public final class LensAssetMapper2<T, R> implements Mapper2 {

  public final CanShowMapper lensHolder;

  @Override
  public Object apply(Object o) {
    FilterState state = (FilterState) o;
    Preconditions6.checkParameter(state, "it");
    Observable2 result;
    if (state instanceof FilterOnState) {
      LensPageUseCase pageUseCase = this.lensHolder.scope.pageUseCase;
      LensId lensId = ((FilterOnState) state).filterInfo.lensId;
      FloatValue lenses = pageUseCase.lensRepository.query(new LensIdCriteria(lensId));
      // Dereferences the query result so a null one fails here with NullPointerException rather
      // than later.
      lenses.getClass();
      result = new FloatValueObservable<>(lenses).map(LensesEmptyMapper.INSTANCE);
      Preconditions6.checkValue(result, "lensRepository.query(Len\u2026  }\n                    }");
    } else {
      // Fails with NullPointerException here when pageUseCase is null, matching the other branch.
      this.lensHolder.scope.pageUseCase.getClass();
      result = Observable2.just(HiddenResult.INSTANCE);
      Preconditions6.checkValue(result, "Observable.just(Upcoming\u2026ageUseCase.Result.Hidden)");
    }
    return result;
  }

  public LensAssetMapper2(CanShowMapper lensHolder) {
    this.lensHolder = lensHolder;
  }
}
