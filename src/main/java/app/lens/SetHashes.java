/*
 * Sums element hashes, counting null as 0, so element order does not matter. An empty set gives 0,
 * and the sum wraps on overflow.
 */
package app.lens;

import java.util.Set;

public abstract class SetHashes {
    public static int hashOf(Set<?> set) {
        int sum = 0;
        for (Object element : set) {
            sum += (element != null ? element.hashCode() : 0);
        }
        return sum;
    }
}
