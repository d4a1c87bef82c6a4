package app.lens;

import java.util.List;

public final class LensListTransformer<T, R> implements Function {
    public final ListSource source;

    @Override
    public Object a(Object o) {
        List lenses = (List) o;
        Preconditions6.checkNotNull(lenses, "lenses");
        return source.a.q0(new LensListMapper<>(this, lenses));
    }

    public LensListTransformer(ListSource listSource) {
        this.source = listSource;
    }
}
