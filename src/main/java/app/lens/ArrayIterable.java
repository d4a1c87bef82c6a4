package app.lens;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, MappedMarker {
   public final Object[] elements;

   @Override
   public Iterator iterator() {
      Object[] elements = this.elements;
      Preconditions6.checkNotNullParameter(elements, "array");
      return new ArrayIterator<>(elements);
   }

   public ArrayIterable(Object[] elements) {
      this.elements = elements;
   }
}
