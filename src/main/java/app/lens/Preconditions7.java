/*
 * Throws IllegalStateException with the message "<canonical name> must be set" when a required
 * value is null.
 */
package app.lens;

public abstract class Preconditions7 {
    public static <T> void requireSet(T value, Class<T> cls) {
        if (value == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
