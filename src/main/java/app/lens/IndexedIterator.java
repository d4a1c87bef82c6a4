package app.lens;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, KMappedMarker {
    public int index;
    public final IndexedSequence source;
    public final Iterator iterator;

    public IndexedIterator(IndexedSequence indexedSequence) {
        this.source = indexedSequence;
        this.iterator = IndexedSequence.getSource(indexedSequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        IndexedTransform transformer = this.source.transformer;
        int i = this.index;
        this.index = i + 1;
        if (i < 0) {
            CollectionUtilsKt.throwIndexOverflow();
            throw null;
        }
        return transformer.apply(i, this.iterator.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
