/*
 * Maps a lifecycle state to a stream of hint results. Only a TransitionState whose state equals
 * the hint's filter id triggers a lens lookup. Every other state maps to an empty observable.
 */
package app.lens;

public final class HintLensFilter<T, R> implements Mapper2 {
    public final RequestMapper2 lensRepository;
    public final HintRequest hintSource;

    public HintLensFilter(RequestMapper2 requestMapper2, HintRequest hintRequest) {
        this.lensRepository = requestMapper2;
        this.hintSource = hintRequest;
    }

    @Override
    public Object map(Object value) {
        Observable2 result;
        LifecycleState lifecycle = (LifecycleState) value;
        Preconditions6.checkNotNullParameter(lifecycle, "lifecycle");
        if ((lifecycle instanceof TransitionState) && Preconditions6.areEqual(((TransitionState) lifecycle).state, this.hintSource.getFilterId())) {
            LensFinder lensFinder = this.lensRepository.resolver.lensFinder;
            LensId filterId = this.hintSource.getFilterId();
            // hintSource must be a ShowHintRequest here, since it is cast to read hintId.
            LensId hintId = ((ShowHintRequest) this.hintSource).hintId;
            // If no lens is found for filterId, the stream emits one HintDisplayed with an empty
            // string and false instead of completing empty.
            result = lensFinder.findLensById(filterId).flatMap(new LensRepositoryMapper(lensFinder, hintId)).defaultIfEmpty(new HintDisplayed(hintId, "", false));
            Preconditions6.checkNotNullValue(result, "findLensById(filterId)\n \u2026Result.Displayed(hintId))");
        } else {
            result = EmptyObservable3.INSTANCE;
        }
        return result;
    }
}
