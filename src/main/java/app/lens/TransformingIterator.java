package app.lens;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, LensMarker17 {
    public final Iterator delegate;
    public final TransformingSequence owner;

    public TransformingIterator(TransformingSequence sequence) {
        this.owner = sequence;
        this.delegate = TransformingSequence.getSequence(sequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        return this.owner.transformer.apply(this.delegate.next());
    }
}
