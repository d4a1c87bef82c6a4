package app.lens;

public final class ActiveStatePredicate<T> implements Predicate {

    public static final ActiveStatePredicate INSTANCE = new ActiveStatePredicate<>();

    @Override
    public boolean test(Object o) {
        ConsumableItem consumableItem = (ConsumableItem) o;
        Preconditions6.checkNotNullParameter(consumableItem, "");
        return Preconditions6.areEqual(((LensProvider) ((ValueConsumableItem) consumableItem).value).provideConfig(), ActiveLensState.INSTANCE);
    }
}
