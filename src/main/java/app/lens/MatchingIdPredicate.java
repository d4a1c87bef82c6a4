package app.lens;

import app.lens.tb6;

public final class MatchingIdPredicate<T> implements tb6 {
    public final WithSelectedLens filter;

    public MatchingIdPredicate(WithSelectedLens withSelectedLens) {
        this.filter = withSelectedLens;
    }

    @Override
    public final boolean b(Object obj) {
        StatefulEvent event = (InitiatedEvent) obj;
        Preconditions6.requireParam(event, "");
        return Preconditions6.isEqual(this.filter.lensId, event.state);
    }
}
