package app.lens;

import java.util.Iterator;

public final class IterableWrapper2 implements Iterable, MappedMarker {
    public final Traversable sequence;

    public IterableWrapper2(Traversable sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
