/*
 * Lazy iterator over a FilteringSequence's source that yields only items whose predicate result
 * equals filter.expected. It looks ahead by one item.
 */
package app.lens;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterator implements Iterator<Object>, LensMarker17 {
    /**
     * -1 means not yet looked ahead, 1 means next holds a matching item, and 0 means the source is
     * exhausted.
     */
    public int state;
    public Object next;
    public final Iterator source;
    public final FilteringSequence filter;

    public FilteredIterator(FilteringSequence filter) {
        this.filter = filter;
        this.source = FilteringSequence.getSource(filter).iterator();
        this.state = -1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            advance();
        }

        if (state == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object next() {
        if (state == -1) {
            advance();
        }

        if (state == 0) {
            throw new NoSuchElementException();
        }

        // Clearing next and resetting to -1 forces the following call to advance past this item.
        Object value = next;
        next = null;
        state = -1;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void advance() {
        while (true) {

            if (source.hasNext()) {
                Object item = source.next();
                // With expected false, the items kept are those for which the predicate returns
                // false.
                if (((Boolean) filter.predicate.invoke(item)).booleanValue() == filter.expected) {
                    next = item;
                    state = 1;
                    break;
                }
            } else {
                state = 0;
                break;
            }
        }
    }
}
