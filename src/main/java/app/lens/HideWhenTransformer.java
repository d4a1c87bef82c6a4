package app.lens;

public final class HideWhenTransformer implements StreamTransformer<LensEvent3, LensEvent3> {

    public final Observable2<Boolean> hideWhen;

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");

        Observable2<Boolean> hideWhenWithDefault = hideWhen.startWith(Boolean.FALSE);
        Preconditions6.checkExpressionNotNull(hideWhenWithDefault, "hideWhen.startWith(false)");
        Observable2 result = ObservableFactory.pairLatest(upstream, hideWhenWithDefault)
                .distinctUntilChanged()
                .map(VisibilityMapper.INSTANCE);
        Preconditions6.checkExpressionNotNull(result, "pairLatest(upstream, hid\u2026      }\n                }");
        return result;
    }

    public HideWhenTransformer(Observable2<Boolean> hideWhen) {
        Preconditions6.checkNotNull(hideWhen, "hideWhen");
        this.hideWhen = hideWhen;
    }
}
