package app.lens;

import com.belrorix.camerakit.internal.il;

public final class ActionToProductMapper<T, R> implements Function {
   public static final ActionToProductMapper INSTANCE;

   static {
      ActionToProductMapper mapper = new ActionToProductMapper();
      INSTANCE = mapper;
   }

   @Override
   public Object apply(Object optional0) {
      il action = (il)optional0;
      Preconditions6.checkNotNullParameter(action, "action");
      return (BaseComponent5)action.a();
   }
}
