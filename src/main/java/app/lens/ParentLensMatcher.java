package app.lens;

public final class ParentLensMatcher<T> implements Predicate {

    public final LensAssetLoader2 target;

    @Override
    public boolean test(Object value) {
        BaseSavedState state = (BaseSavedState) value;
        Preconditions6.checkNotNull(state, "");
        boolean matches;
        if (state instanceof InitiatedEvent) {
            matches = Preconditions6.equal(RequestUtils.firstRequest(((InitiatedEvent) state).filterRequests).id, this.target.assetStore.id);
        } else {
            matches = false;
        }

        return matches;
    }

    public ParentLensMatcher(LensAssetLoader2 target) {
        this.target = target;
    }
}
