package app.lens;

public final class DefaultEmptyState4 extends AbstractBaseEntity {
   public static final DefaultEmptyState4 INSTANCE = new DefaultEmptyState4();

   public DefaultEmptyState4() {
      super(null);
   }
}
