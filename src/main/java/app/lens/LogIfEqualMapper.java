package app.lens;

import java.util.Objects;

public final class LogIfEqualMapper<T, R> implements Mapper2 {
   public final IgnoreStatusMapper lensHolder;
   public final RequestConfig expected;

   @Override
   public final Object apply(Object value) {
      BaseConfigHolder holder = (BaseConfigHolder)value;
      Preconditions6.checkNotNull(holder, "");
      if (Preconditions6.equal(holder, this.lensHolder.handler)) {
         Objects.toString(this.expected.value);
         Objects.toString(holder);
         holder = IdleState13.INSTANCE;
         Objects.toString(holder);
      }

      return holder;
   }

   public LogIfEqualMapper(IgnoreStatusMapper lensHolder, RequestConfig expected) {
      this.lensHolder = lensHolder;
      this.expected = expected;
   }
}
