/*
 * Function that maps a saved state to an observable. A FilterOnState becomes a lens repository
 * query for its filter's value, mapped through LensListMapper. Any other state becomes a single
 * JustNoOpSink emission.
 */
package app.lens;

public final class ConfidentialityMapper<T, R> implements Function {
    public final CensoredPromptFlatMapper flatMapper;

    public ConfidentialityMapper(CensoredPromptFlatMapper flatMapper) {
        this.flatMapper = flatMapper;
    }

    @Override
    public Object apply(Object obj) {
        Observable observable;
        BaseSavedState baseSavedState = (BaseSavedState) obj;
        Preconditions.checkNotNullParameter(baseSavedState, "it");
        if (baseSavedState instanceof FilterOnState) {
            CensoredPromptViewModel censoredPromptViewModel = this.flatMapper.settings.viewModel;
            LensQuery lensQuery = censoredPromptViewModel.lensRepository.get(
                    new LensIdCriteria(((FilterOnState) baseSavedState).filterInfo.value));
            // Throws NullPointerException here if the repository returned no query, before any
            // observable is built.
            lensQuery.getClass();
            observable = new DeferredSourceObservable<>(lensQuery).map(
                    LensListMapper.INSTANCE);
        } else {
            // Serves only as a null check on the view model: it throws if the model is missing,
            // even though this branch never uses it.
            this.flatMapper.settings.viewModel.getClass();
            Observable just = Observable.just(JustNoOpSink.INSTANCE);
            Preconditions.checkNotNullExpressionValue(just,
                    "Observable.just(Confiden…belUseCase.Result.Hidden)");
            observable = just;
        }
        return observable;
    }
}
