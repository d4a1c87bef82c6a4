package app.lens;

import java.util.List;

// Reversed list view that shares the backing storage with a delegate list.
public class ReversedList<T> extends AbstractListBase<T> {
    public final List<T> list;

    public ReversedList(List<? extends T> delegate) {
        Preconditions6.checkNotNullParameter(delegate, "delegate");
        this.list = (List<T>) delegate;
    }

    @Override
    public int getSize() {
        return this.list.size();
    }

    @Override
    public T get(int index) {
        List<T> list = this.list;
        int lastIndex = CollectionUtilsKt.getLastIndex(this);
        if (index < 0 || lastIndex < index) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range ["
                    + new IntRange2(0, CollectionUtilsKt.getLastIndex(this)) + "].");
        }
        return list.get(CollectionUtilsKt.getLastIndex(this) - index);
    }
}
