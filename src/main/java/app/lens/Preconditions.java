package app.lens;

import java.util.Objects;

public abstract class Preconditions {

    public static final PairPredicate<Object, Object> IDENTITY = new ObjectEqualityComparator();

    public static <T> T checkNotNull(T obj, String message) {
        Objects.requireNonNull(obj, message);
        return obj;
    }

    public static int checkPositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
        return i;
    }

}
