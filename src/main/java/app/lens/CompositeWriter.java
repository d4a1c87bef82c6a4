/*
 * Fans each write out to a list of ChainableRequest writers and merges their apply results into
 * one Completable2, so callers can treat the whole list as one writer.
 */
package app.lens;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeWriter implements ChainableRequest {
    /**
     * Raw list; each element is cast to ChainableRequest when used, so a wrong element type fails
     * at that call.
     */
    public final List writers;

    public CompositeWriter(List list) {
        this.writers = list;
    }

    @Override
    public ChainableRequest putBoolean(com.belrorix.camerakit.internal.ue4 key, boolean value) {
        Preconditions6.checkNotNullParameter(key, "key");
        Iterator it = this.writers.iterator();
        while (it.hasNext()) {
            ((ChainableRequest) it.next()).putBoolean(key, value);
        }
        // Returns itself rather than any writer, so chained calls keep fanning out to all writers.
        return this;
    }

    @Override
    public ChainableRequest putLong(com.belrorix.camerakit.internal.ue4 key, long value) {
        Preconditions6.checkNotNullParameter(key, "key");
        Iterator it = this.writers.iterator();
        while (it.hasNext()) {
            ((ChainableRequest) it.next()).putLong(key, value);
        }
        return this;
    }

    @Override
    public Completable2 apply() {
        Iterable iterable = this.writers;
        // Presized from the list size, with 10 when collectionSizeOrDefault cannot tell it.
        Collection arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (ChainableRequest writer : (Iterable<ChainableRequest>) iterable) {
            arrayList.add(writer.apply());
        }
        // Every writer's apply has already run, in list order; an empty list gives a merge of
        // nothing.
        Completable2 merged = Completable2.merge(arrayList);
        Preconditions6.checkNotNullValue(merged, "Completable.merge(writers.map { it.apply() })");
        return merged;
    }
}
