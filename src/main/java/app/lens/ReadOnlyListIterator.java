package app.lens;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E extends Object> extends ReadOnlyIterator<E> implements ListIterator<E> {
    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
