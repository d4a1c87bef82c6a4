package app.lens;

public abstract class AbstractComparableKey implements Comparable {
    @Override
    public abstract int hashCode();
}
