package app.lens;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ItemsFilter {

    public static final List filterByIds(List list, Set ids) {
        List matching = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (ids.contains(((RequestConfig) next).descriptor.id())) {
                matching.add(next);
            }
        }
        List lenses = new ArrayList(ListSizes.collectionSizeOrDefault(matching, 10));
        Iterator matchingIterator = matching.iterator();
        while (matchingIterator.hasNext()) {
            Object item = matchingIterator.next();
            lenses.add(
                    LensConverter.toLens((RequestConfig) item));
        }
        return lenses;
    }
}
