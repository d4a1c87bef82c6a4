package app.lens;

import com.belrorix.camerakit.internal.ValuePair;

public final class VisibilityMapper<T, R> implements Function {
   public static final VisibilityMapper INSTANCE = new VisibilityMapper<>();

   @Override
   public Object apply(Object input) {
      ValuePair pair = (ValuePair) input;
      NullChecks.checkNotNull(pair, "<name for destructuring parameter 0>");
      LensUiEvent event = (LensUiEvent) pair.first;
      Boolean shouldHide = (Boolean) pair.second;
      if (event instanceof ValueAction) {
         NullChecks.checkExpressionNotNull(shouldHide, "shouldHide");
         if (shouldHide) {
            event = HiddenUiEvent.INSTANCE;
         }
      }

      return event;
   }
}
