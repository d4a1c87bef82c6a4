package app.lens;

import java.util.ArrayList;

import com.belrorix.camerakit.internal.il;

public final class ActionFilter<T, R> implements Function {
   public static final ActionFilter INSTANCE = new ActionFilter<>();

   @Override
   public Object apply(Object input) {
      Object[] actions = (Object[])input;
      Preconditions6.checkNotNull(actions, "actions");
      Iterable iterable = ArrayIterables.asIterable(actions);
      ArrayList list = new ArrayList<>();
      for (il optional : (Iterable<il>)iterable) {
         CustomAction action = (CustomAction)optional.c();
         if (action != null) {
            list.add(action);
         }
      }

      return list;
   }
}
