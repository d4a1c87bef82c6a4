/*
 * Pair function that appends a log entry to a list and keeps only the last config.maxSize entries
 * of the result.
 */
package app.lens;

import com.belrorix.camerakit.internal.EmptyListHolder;

import java.util.ArrayList;
import java.util.List;

public final class TakeLastMapper<T1, T2, R> implements PairFunction {

    public final LogBufferConfig config;

    public TakeLastMapper(LogBufferConfig logBufferConfig) {
        this.config = logBufferConfig;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        LogEntry log = (LogEntry) obj2;
        Preconditions6.checkNotNullParameter(list, "list");
        Preconditions6.checkNotNullParameter(log, "log");
        List merged = CollectionUtils.plus(list, log);
        int n = this.config.maxSize;
        Preconditions6.checkNotNullParameter(merged, "$this$takeLast");
        // A negative maxSize throws IllegalArgumentException, and zero returns the shared empty
        // list holder.
        if (n >= 0) {
            if (n == 0) {
                return EmptyListHolder.INSTANCE;
            }
            int size = merged.size();
            // When all entries fit within maxSize, the merged list goes through
            // CollectionUtils.toList.
            if (n >= size) {
                return CollectionUtils.toList(merged);
            }
            if (n == 1) {
                return ListUtils.listOf(CollectionUtils.last(merged));
            }
            ArrayList arrayList = new ArrayList(n);
            // Example: a merged size of 7 with maxSize 3 starts at index 4 and copies entries 4, 5
            // and 6.
            int index = size - n;
            while (index < size) {
                arrayList.add(merged.get(index));
                index++;
            }
            return arrayList;
        }
        throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
    }
}
