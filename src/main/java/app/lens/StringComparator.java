package app.lens;

import java.util.Comparator;

public final class StringComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      return ((String)first).compareTo((String)second);
   }
}
