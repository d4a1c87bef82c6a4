package app.lens;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {
  RandomAccessList<E> copyWithCapacity(int capacity);
}
