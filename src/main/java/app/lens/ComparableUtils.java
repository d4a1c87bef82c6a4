package app.lens;

public abstract class ComparableUtils {

    // Natural order of [Comparable]s that handles nullable values by putting null first.
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        if (first == second) return 0;
        if (first == null) return -1;
        if (second == null) return 1;
        return ((Comparable<T>) first).compareTo(second);
    }
}
