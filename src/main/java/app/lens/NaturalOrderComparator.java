package app.lens;

import java.util.Comparator;

/**
 * A comparator that orders elements by their natural ordering.
 */
public final class NaturalOrderComparator implements Comparator {
    /**
     * @param comp1 The first object to compare.
     * @param comp2 The second object to compare.
     * @return negative if the first is less than the second, positive if the first is greater
     * than the second, 0 if they're equivalent.
     */
    @Override
    public int compare(
            Object comp1,
            Object comp2
    ) {
        return ((Comparable) comp1).compareTo((Comparable) comp2);
    }
}
