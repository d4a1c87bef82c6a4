package app.lens;

public final class MediaPickerPredicate<T> implements Predicate {
    public static final MediaPickerPredicate INSTANCE = new MediaPickerPredicate<>();

    @Override
    public boolean test(Object value) {
        Consumable consumable = (Consumable) value;
        Preconditions6.checkNotNull(consumable, "");
        return ((LensProvider4) ((ConsumableValue) consumable).value).provideConfig() instanceof MediaPickerState;
    }
}
