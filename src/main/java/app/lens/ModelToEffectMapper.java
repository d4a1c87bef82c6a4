/*
 * Maps a visible carousel state to effects. If the selected item's id is a LensId, it resolves
 * lenses for that id, waits for the first non-empty list and takes that list's first element. It
 * then switch-maps that element through EffectMapper together with the state. Any other id yields
 * an empty observable.
 */
package app.lens;

public final class ModelToEffectMapper<T, R> implements Function {

    public final LensUseCase useCase;

    public ModelToEffectMapper(LensUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object apply(Object o) {
        VisibleState3 state = (VisibleState3) o;
        Observable2 wrap;
        Preconditions6.checkNotNull(state, "model");
        // selectedItemPosition must be a valid index into items, or get throws before any mapping
        // starts.
        ItemId launching = state.items.get(state.selectedItemPosition).getId();
        if (launching instanceof LensId) {
            wrap = new DeferredSourceObservable<>(new FilteredSource<>(this.useCase.resolver.resolve(new LensIdCriteria((LensId) launching)), NonEmptyListPredicate.INSTANCE).take(1L).map(ListFirstMapper.INSTANCE)).switchMap(new EffectMapper<>(this, state));
        } else {
            wrap = EmptyObservable.INSTANCE;
        }
        return wrap;
    }
}
