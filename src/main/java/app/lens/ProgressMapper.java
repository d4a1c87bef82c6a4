package app.lens;

public final class ProgressMapper<T, R> implements ValueMapper {
    public final boolean indeterminate;

    @Override
    public Object apply(Object obj) {
        Float progress = (Float) obj;
        Preconditions6.checkNotNullParameter(progress, "progress");
        return new InProgress(progress, indeterminate);
    }

    public ProgressMapper(boolean z) {
        this.indeterminate = z;
    }
}
