package app.lens;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, LensMarker17
{
    public final T[] array;
    public int index;
    
    public ArrayIterator(final T[] array) {
        Preconditions6.checkParameterNotNull((Object)array, "array");
        this.array = array;
    }
    
    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }
    
    @Override
    public T next() {
        try {
            final T[] array = this.array;
            final int index = this.index;
            this.index = index + 1;
            return array[index];
        }
        catch (final ArrayIndexOutOfBoundsException ex) {
            --this.index;
            throw new NoSuchElementException(ex.getMessage());
        }
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
