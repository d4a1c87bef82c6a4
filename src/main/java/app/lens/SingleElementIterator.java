package app.lens;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends BaseIterator {
    public boolean consumed;
    public final Object value;

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }

    public SingleElementIterator(Object value) {
        this.value = value;
    }
}
