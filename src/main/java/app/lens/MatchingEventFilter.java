package app.lens;

public final class MatchingEventFilter<T> implements Predicate {

    public final WithSelectedLens target;

    @Override
    public boolean test(Object obj) {
        Loaded loaded = (Loaded) obj;
        Preconditions6.checkNotNullParameter(loaded, "");
        return Preconditions6.areEqual(this.target.lensId, loaded.filterInfo.lensId);
    }

    public MatchingEventFilter(WithSelectedLens withSelectedLens) {
        this.target = withSelectedLens;
    }
}
