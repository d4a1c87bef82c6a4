package app.lens;

public final class DebugTag<T> {

    public static <T> DebugTag<T> of(String debugString) {
        NullChecks.checkNotNull(debugString, "debugString");
        return new DebugTag<T>(debugString, null);
    }

    public final String debugString;

    public DebugTag(String debugString, T type) {
        this.debugString = debugString;
    }

    @Override
    public String toString() {
        return debugString;
    }
}
