package app.lens;

public final class ObjectEqualityComparator implements PairPredicate<Object, Object> {

    @Override
    public boolean test(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
