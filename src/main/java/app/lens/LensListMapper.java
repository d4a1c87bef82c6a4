package app.lens;

import java.util.List;

public final class LensListMapper<T, R> implements Function {
   public static final LensListMapper INSTANCE = new LensListMapper<>();

   @Override
   public Object apply(Object value) {
      List lenses = (List)value;
      Preconditions6.checkNotNullParameter(lenses, "lenses");
      if (!lenses.isEmpty()) {
         // Fails fast when the first lens is null.
         ((RequestConfig)ListUtils.first(lenses)).getClass();
      }

      return NoOpSink.INSTANCE;
   }
}
