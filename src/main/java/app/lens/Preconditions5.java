package app.lens;

public abstract class Preconditions5 {

    public static int checkNonNegative(int size, String message) {
        if (size < 0) {
            throw new IllegalArgumentException(message + " cannot be negative but was: " + size);
        }
        return size;
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
