package app.lens;

public final class StateToEventMapper<T, R> implements Mapper2 {
   public final qw2 source;

   public StateToEventMapper(qw2 source) {
      this.source = source;
   }

   @Override
   public Object a(Object state) {
      Preconditions6.i((AbstractBaseState)state, "");
      return new EditButtonClicked2(((ImageItem)this.source.d()).model);
   }
}
