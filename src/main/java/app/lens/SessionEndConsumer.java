package app.lens;

public final class SessionEndConsumer<T> implements ValueConsumer2 {
    public final ResultMapper5 feature;

    public SessionEndConsumer(ResultMapper5 feature) {
        this.feature = feature;
    }

    @Override // app.lens.ValueConsumer2
    public void accept(Object obj) {
        LensBaseTask task = (LensBaseTask) obj;
        this.feature.source.host.sessionEvents.post(DefaultEmptyState2.instance);
    }
}
