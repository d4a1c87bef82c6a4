package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.List;

public final class LensListMerger2<T1, T2, R> implements BiFunction2 {
    public static final LensListMerger2 INSTANCE = new LensListMerger2();

    @Override
    public Object merge(Object obj, Object obj2) {
        Producer previous = (Producer) obj;
        Producer current = (Producer) obj2;
        Preconditions6.checkNotNullParameter(previous, "previous");
        Preconditions6.checkNotNullParameter(current, "current");
        if (!ItemFiltersKt.itemsOf(previous).isEmpty() && (current instanceof ResultsBase)) {
            if (ItemFiltersKt.itemsOf(current).isEmpty()) {
                // Carry the previous items over into the current results.
                List merged = ListOps.plus(ItemFiltersKt.itemsOf(previous), ((ResultsBase) current).getSecondaryItems());
                if (current instanceof SimpleResults) {
                    current = SimpleResults.copy((SimpleResults) current, merged, null, null, null, null, 30, null);
                } else if (current instanceof WithSelectedLens) {
                    current = WithSelectedLens.copy((WithSelectedLens) current, null, merged, null, null, null, null, 61, null);
                } else {
                    if (!(current instanceof ExtendedResults)) {
                        throw new vq8();
                    }
                    current = ExtendedResults.copy((ExtendedResults) current, null, merged, null, null, null, null, 61, null);
                }
            }
        }
        return current;
    }
}
