/*
 * Combines the upstream request stream with a boolean show-infinitely signal and passes on a
 * result only when it differs from the one before.
 */
package app.lens;

public final class ShowInfinitelyTransformer implements StreamTransformer<BaseRequest3, BaseRequest3> {

    public final Observable2<Boolean> showInfinitelySignal;

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkParameterNotNull(upstream, "upstream");
        SourcePairing source = SourcePairing.INSTANCE;
        // Seeding with false lets combineLatest emit as soon as upstream does, since combineLatest
        // waits until every source has produced a value.
        Observable2<Boolean> signalWithDefault = showInfinitelySignal.startWith(Boolean.FALSE);
        Preconditions6.checkExpressionNotNull(signalWithDefault, "showInfinitelySignal.startWith(false)");
        // distinctUntilChanged drops any combined value equal to the previous one, so identical
        // combinations are not emitted again.
        Observable2 combined = Observable2.combineLatest(upstream, signalWithDefault, new ShowInfinitelyCombiner<>()).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(combined, "combineLatest(upstream, \u2026 }.distinctUntilChanged()");
        return combined;
    }

    public ShowInfinitelyTransformer(Observable2<Boolean> showInfinitelySignal) {
        Preconditions6.checkParameterNotNull(showInfinitelySignal, "showInfinitelySignal");
        this.showInfinitelySignal = showInfinitelySignal;
    }
}
