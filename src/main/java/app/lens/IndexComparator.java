/*
 * Comparator that orders RequestConfig items by where their lensId first appears in the given list
 * of LensId values, scanning the list once for each argument.
 */
package app.lens;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class IndexComparator<T> implements Comparator {
    public final List order;

    // Orders by position in the list; entries missing from the list sort last.
    @Override
    public int compare(Object o, Object o2) {
        RequestConfig requestConfig = (RequestConfig) o;
        RequestConfig c = (RequestConfig) o2;
        Iterator it = order.iterator();
        int same = 0;
        int idx = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks a lensId that is not in the list.
                idx = -1;
                break;
            }
            if (Preconditions6.areEqual((LensId) it.next(), requestConfig.lensId)) {
                break;
            }
            idx++;
        }
        Iterator it2 = order.iterator();
        int idx2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                idx2 = -1;
                break;
            }
            if (Preconditions6.areEqual((LensId) it2.next(), c.lensId)) {
                break;
            }
            idx2++;
        }
        // Both missing gives 0 and a missing one sorts after a found one; otherwise the result is
        // the index difference. Example: order [x, y, z] with ids z and x gives 2 - 0 = 2, so x
        // sorts first.
        return idx >= 0 || idx2 >= 0 ? idx < 0 ? 1 : idx2 < 0 ? -1 : idx - idx2 : same;
    }

    public IndexComparator(List list) {
        this.order = list;
    }
}
