package app.lens;

public final class NonRecordingFilter<T> implements Predicate {
    public static final NonRecordingFilter<Object> INSTANCE = new NonRecordingFilter();

    @Override
    public boolean accepts(Object it) {
        RequestConfig snapshot = (RequestConfig) it;
        Preconditions6.checkParameterIsNotNull(snapshot, "");
        return !(snapshot.getSource() instanceof AbstractSourceUri);
    }
}
