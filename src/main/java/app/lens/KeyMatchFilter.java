package app.lens;

public final class KeyMatchFilter<T> implements tb6 {
    public final UriRequest2 expectedKey;

    public KeyMatchFilter(UriRequest2 expectedKey) {
        this.expectedKey = expectedKey;
    }

    @Override
    public boolean b(Object o) {
        // The cast throws ClassCastException for anything that is not a KeyedEvent, so callers
        // must pass only KeyedEvent values.
        KeyedEvent event = (KeyedEvent) o;
        Preconditions6.i(event, "it");
        return Preconditions6.f(event.e(), expectedKey.id);
    }
}
