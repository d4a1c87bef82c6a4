package app.lens;

public final class NotInstanceFilter<T> implements Predicate {

    public static final NotInstanceFilter INSTANCE = new NotInstanceFilter<>();

    @Override
    public boolean test(Object value) {
        MarkerBase marker = (MarkerBase) value;
        Preconditions6.checkNotNull(marker, "");
        boolean isNotPlaceholder = !(marker instanceof Placeholder16);
        return isNotPlaceholder;
    }
}
