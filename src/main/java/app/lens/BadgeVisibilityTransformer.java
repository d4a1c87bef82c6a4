package app.lens;

public final class BadgeVisibilityTransformer implements StreamTransformer<CmStatus, CmStatus> {
    public final Observable2<Boolean> badgeHideSignal;

    public BadgeVisibilityTransformer(Observable2<Boolean> badgeHideSignal) {
        Preconditions6.checkNotNull(badgeHideSignal, "badgeHideSignal");
        this.badgeHideSignal = badgeHideSignal;
    }

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        SourcePairing pairing = SourcePairing.INSTANCE;
        Observable2 visible = this.badgeHideSignal.map(BooleanNegator4.INSTANCE).startWith(Boolean.FALSE);
        Preconditions6.checkExpressionNotNull(visible, "badgeHideSignal.map { !it }.startWith(false)");
        return Observable2.combineLatest(upstream, visible, new BadgeStateCombiner<>());
    }
}
