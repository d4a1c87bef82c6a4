package app.lens;

public final class DeviceFilterPredicate<T> implements Predicate {
    public static final DeviceFilterPredicate INSTANCE = new DeviceFilterPredicate<>();

    @Override
    public final boolean test(Object obj) {
        Consumable item = (Consumable) obj;
        Preconditions6.checkParameter(item, "");
        return Preconditions6.areEqual(((LensProvider4) ((DefaultConsumable) item).value).provideConfig(), AllFilter.INSTANCE);
    }
}
