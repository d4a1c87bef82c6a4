package app.lens;

import app.functions.ValueConsumer;

public final class IgnoreErrorConsumer2<T> implements ValueConsumer {
   public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2<>();

   @Override
   public void accept(Object value) {
      Throwable error = (Throwable) value;
   }
}
