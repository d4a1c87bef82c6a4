package app.lens;

import java.util.Iterator;

public abstract class EmptyIterators {
   public static final Iterator<Object> emptyIterator = new EmptyIterator();
   public static final Iterable<Object> emptyIterable = new EmptyIterable();
}
