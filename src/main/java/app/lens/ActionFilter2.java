package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class ActionFilter2<T, R> implements Mapper2 {
   public final ContextBase2 target;

   @Override
   public Object apply(Object value) {
      Iterable actions = (List) value;
      Preconditions6.checkNotNullParameter(actions, "actions");
      ArrayList destination = new ArrayList<>();
      for (Object element : actions) {
         if (Preconditions6.areEqual(((CustomAction) element).id, ((ById) this.target).customActionId)) {
            destination.add(element);
         }
      }

      return destination;
   }

   public ActionFilter2(ContextBase2 target) {
      this.target = target;
   }
}
