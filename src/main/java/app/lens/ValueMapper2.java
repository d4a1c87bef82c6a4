package app.lens;

public final class ValueMapper2<T, R> implements xn5 {
   public final RunningStats stats;

   public ValueMapper2(RunningStats stats) {
      this.stats = stats;
   }

   @Override
   public Object a(Object value) {
      Preconditions6.checkNotNullParameter((Long)value, "");
      return this.stats.snapshot();
   }
}
