package app.lens;

public final class ValidCameraPredicate<T> implements Predicate {
   public static final ValidCameraPredicate INSTANCE = new ValidCameraPredicate<>();

   @Override
   public boolean test(Object input) {
      Consumable item = (Consumable) input;
      Preconditions6.checkNotNullParameter(item, "");
      return Preconditions6.areEqual(((LensProvider4)((DefaultConsumable)item).value).provideConfig(), TargetConfig.INSTANCE);
   }
}
