package app.lens;

/**
 * Exposes a Subscribable as a {@link FloatValue}.
 *
 * @param <T> the value type
 */
public final class SourceAdapter<T> extends FloatValue<T> {
    public final Subscribable<? extends T> source;

    /**
     * Constructs a SourceAdapter with the given source to wrap.
     * @param source the source to wrap, not null (not verified)
     */
    public SourceAdapter(Subscribable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> o) {
        // Forwards directly, so the observer sees the source's signals and subscription unchanged.
        source.subscribe(o);
    }
}
