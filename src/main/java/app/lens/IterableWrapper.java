package app.lens;

import java.util.Iterator;

public final class IterableWrapper implements Traversable {
    public final Iterable items;

    public IterableWrapper(Iterable items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
