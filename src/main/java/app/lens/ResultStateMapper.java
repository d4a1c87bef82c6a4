package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultStateMapper<T, R> implements xn5 {
   public static final ResultStateMapper INSTANCE = new ResultStateMapper<>();

   @Override
   public Object a(Object value) {
      BaseScreen result = (BaseScreen)value;
      ol5.i(result, "result");
      AbstractEventBuilder event;
      if (ol5.f(result, ShownState.INSTANCE)) {
         event = new ShownInsets(Rectangle.EMPTY);
      } else if (ol5.f(result, HiddenState3.instance)) {
         event = IgnoredEventState.INSTANCE;
      } else {
         throw new vq8();
      }

      return event;
   }
}
