package app.lens;

public final class ThrowableWrapper {
    public static ThrowableWrapper ABSENT;
    public static ThrowableWrapper PRESENT;

    public final Throwable throwable;

    static {
        if (RuntimeFlags.skipSharedInstances) {
            ABSENT = null;
            PRESENT = null;
        } else {
            ABSENT = new ThrowableWrapper(false, null);
            PRESENT = new ThrowableWrapper(true, null);
        }
    }

    public ThrowableWrapper(boolean bool, Throwable throwable) {
        this.throwable = throwable;
    }
}
