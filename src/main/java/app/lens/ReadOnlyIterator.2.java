package app.lens;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
   @Override
   public Object next() {
      return ((ByteIterator)this).nextByte();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
