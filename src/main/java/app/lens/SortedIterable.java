package app.lens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedIterable implements Traversable {
    public final Comparator comparator;
    public final Traversable source;

        @Override
    public Iterator iterator() {
        List list = SequenceUtils.toMutableList(this.source);
        Comparator comparator = this.comparator;
        Checks.checkNotNullParameter(list, "$this$sortWith");
        Checks.checkNotNullParameter(comparator, "comparator");
        ArrayList arrayList = (ArrayList) list;
        if (arrayList.size() > 1) {
            Collections.sort(list, comparator);
        }
        return arrayList.iterator();
    }

    public SortedIterable(Traversable source, Comparator comparator) {
        this.source = source;
        this.comparator = comparator;
    }
}
