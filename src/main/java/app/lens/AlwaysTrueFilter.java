package app.lens;

public final class AlwaysTrueFilter<T, R> implements Mapper2 {
    public static final AlwaysTrueFilter<?, ?> INSTANCE = new AlwaysTrueFilter<>();

    @Override
    public Object apply(Object obj) {
        VideoRecording it = (VideoRecording) obj;
        Preconditions6.checkNotNullParameter(it, "");
        return Boolean.TRUE;
    }
}
