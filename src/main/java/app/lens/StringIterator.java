package app.lens;

import java.util.Iterator;

/**
 * Reads the list's delegate but refuses removal, so the list stays unmodifiable through this
 * iterator.
 */
public class StringIterator implements Iterator {

  public Iterator<String> iterator;

  public StringIterator(UnmodifiableStringList unmodifiableStringList) {
    iterator = UnmodifiableStringList.getDelegate(unmodifiableStringList).iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
    return iterator.next();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
