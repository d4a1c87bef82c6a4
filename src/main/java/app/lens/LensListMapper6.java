package app.lens;

import java.util.List;

public final class LensListMapper6<T, R> implements Mapper2 {
    public static final LensListMapper6 INSTANCE = new LensListMapper6<>();

    @Override
    public Object apply(Object o) {
        List lenses = (List) o;
        Preconditions6.checkNotNullParameter(lenses, "lenses");
        return lenses.isEmpty() ? EmptyObservable3.EMPTY : Observable2.just(CollectionHelpers.unwrap(lenses));
    }
}
