package app.lens;

import java.util.Collection;
import java.util.List;

public final class NonEmptyListPredicate2<T> implements Predicate {
   public static final NonEmptyListPredicate2 INSTANCE = new NonEmptyListPredicate2();

   @Override
   public boolean test(Object value) {
      List list = (List)value;
      Preconditions6.checkNotNullParameter(list, "");
      Collection collection = (Collection)list;
      boolean notEmpty;
      if(!collection.isEmpty()) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }
}
