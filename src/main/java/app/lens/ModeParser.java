package app.lens;

import com.belrorix.camerakit.internal.TracingMethod;

public final class ModeParser<T, R> implements Function {
   public static final ModeParser INSTANCE = new ModeParser<>();

   @Override
   public Object apply(Object value) {
      String name = (String) value;
      TracingMethod mode;
      label38: {
         Preconditions6.checkParameterNotNull(name, "");
         TracingMethod.Companion.getClass();
         Preconditions6.checkParameterNotNull(name, "string");
         TracingMethod[] modes = TracingMethod.values();
         int index = 0;

         while(true) {
            if (index >= 3) {
               mode = null;
               break label38;
            }

            mode = modes[index];
            if (StringsKt.equals(TracingMethod.nameOf(mode), name, true)) {
               break;
            }

            ++index;
         }
      }

      if (mode == null) {
         mode = TracingMethod.STATISTICAL;
      }

      return mode;
   }
}
