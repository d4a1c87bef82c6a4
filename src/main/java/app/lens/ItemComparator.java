package app.lens;

import java.util.Comparator;

public class ItemComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      AbstractLensMessage left = (AbstractLensMessage) first;
      AbstractLensMessage right = (AbstractLensMessage) second;
      left.getClass();
      right.getClass();
      return 0;
   }

   public ItemComparator(ItemSource source) {
   }
}
