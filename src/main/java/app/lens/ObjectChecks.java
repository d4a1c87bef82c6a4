package app.lens;

public abstract class ObjectChecks {
    public static Object checkNotNullAt(Object object, int index) {
        if (object == null) {
            throw new NullPointerException("at index " + index);
        }
        return object;
    }
}
