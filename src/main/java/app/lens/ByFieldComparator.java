package app.lens;

import java.util.Comparator;

public final class ByFieldComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return vk5.a(((RequestConfig)first).q, ((RequestConfig)second).q);
   }
}
