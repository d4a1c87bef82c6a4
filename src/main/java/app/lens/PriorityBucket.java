/*
 * Holds a capacity, a five-slot Dimensions4 array, a growable node list and int counters, plus
 * comparators ordering by scale or by width.
 */
package app.lens;

import java.util.ArrayList;
import java.util.Comparator;

public class PriorityBucket {

    private static final int CHUNK_SIZE = 5;
    public final int capacity;
    public int sumSize;
    public final Dimensions4[] slots;
    public final ArrayList<Dimensions4> nodes;
    public int minIndex;
    public int gapCount;
    public int totalWeight;

    public static final Comparator<Dimensions4> BY_WEIGHT = (x, y) -> Float.compare(x.scale, y.scale);

    public static final Comparator<Dimensions4> BY_POSITION = (x, y) -> x.width - y.width;

    public PriorityBucket(final int capacity) {
        this.capacity = capacity;
        slots = new Dimensions4[CHUNK_SIZE];
        nodes = new ArrayList<>();
        // minIndex starts at -1, while the other counters start at 0.
        minIndex = -1;
    }
}
