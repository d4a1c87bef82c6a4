package app.lens;

import java.util.List;

public final class LensItemDiffCallback extends androidx.recyclerview.widget.i_2.b_2 {
    public final LensListState store;
    public final List items;

    @Override
    public boolean a(int i, int i1) {
        return Preconditions6.areEqual(items.get(i), this.store.items.get(i1));
    }

    @Override
    public boolean b(final int n, final int n2) {
        final Object value = items.get(n);
        final Object value2 = this.store.items.get(n2);
        return (value instanceof ImageItem && value2 instanceof ImageItem && Preconditions6.areEqual(((ImageItem) value).model.id, ((ImageItem)value2).model.id)) || (value instanceof EmptyPlaybackState && value2 instanceof EmptyPlaybackState) || (value instanceof NoOpSource && value2 instanceof NoOpSource);
    }

    @Override
    public int d() {
        return this.store.items.size();
    }

    public LensItemDiffCallback(final LensListState store, final List items) {
        this.store = store;
        this.items = items;
    }

    @Override
    public int e() {
        return this.items.size();
    }
}
