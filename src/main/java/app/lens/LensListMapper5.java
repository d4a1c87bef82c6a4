package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class LensListMapper5<T, R> implements Mapper2 {
    public static final LensListMapper5 instance = new LensListMapper5<>();

    @Override
    public Object apply(Object input) {
        Iterable iterable = (List) input;
        Preconditions6.requireNotNull(iterable, "");
        ArrayList destination = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (RequestConfig config : (Iterable<RequestConfig>) iterable) {
            destination.add(new LensInfo5(config.identifier.value(), config.group.id));
        }
        return destination;
    }
}
