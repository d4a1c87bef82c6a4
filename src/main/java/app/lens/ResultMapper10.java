package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ResultMapper10<T, R> implements Function {
   public static final ResultMapper10 INSTANCE = new ResultMapper10();

   @Override
   public Object apply(Object value) {
      ComponentBase2 result = (ComponentBase2)value;
      Preconditions6.checkNotNullParameter(result, "result");
      Object mapped;
      if(result instanceof NamedValue2) {
         mapped = new VisibleTextState(((NamedValue2)result).label, Rectangle.e);
      } else {
         if(!(result instanceof EmptyResult)) {
            throw new UnknownResultException();
         }

         mapped = IgnoreMapper2.INSTANCE;
      }

      return mapped;
   }
}
