package app.lens;

public final class MatchPredicate2<T> implements Predicate {

    public final ReadyEventMapper store;

    public MatchPredicate2(ReadyEventMapper store) {
        this.store = store;
    }

    @Override
    public boolean matches(Object obj) {
        Triggered triggered = (Triggered) obj;
        Preconditions6.checkNotNullParameter(triggered, "");
        return Preconditions6.areEqual(triggered.actionId, this.store.provider.config.actionId);
    }
}
