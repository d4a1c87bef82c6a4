/*
 * Maps each show-video action to a stream built from the position selections in the shared action
 * stream: SelectPosition actions are picked out, reduced to a value, filtered, stripped of
 * consecutive repeats and then mapped together with the triggering action.
 */
package app.lens;

public final class ActionShowMapper2<T, R> implements Function {
    public final Observable2 actions;

    @Override
    public Object apply(Object param1) {
        ShowVideo actionShow = (ShowVideo) param1;
        Preconditions6.checkParameterIsNotNull(actionShow, "actionShow");
        Observable2 positions = this.actions.ofType(SelectPosition.class);
        Preconditions6.checkNotNullExpressionValue(positions, "ofType(R::class.java)");

        return positions.map(ValueExtractor5.INSTANCE).filter(PositionDeltaFilter.instance).distinctUntilChanged().map(new PositionMapper<>(actionShow));
    }

    public ActionShowMapper2(Observable2 actions) {
        this.actions = actions;
    }
}
