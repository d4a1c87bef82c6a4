package app.lens;

public final class IgnoringIdentity extends SealedBase {
   public static final IgnoringIdentity INSTANCE = new IgnoringIdentity();

   @Override
   public final Object transform(Object value) {
      Preconditions6.checkNotNull((Rectangle)value, "ignored");
      return this;
   }

   public IgnoringIdentity() {
      super(null);
   }
}
