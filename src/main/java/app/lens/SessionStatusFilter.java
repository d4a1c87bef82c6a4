package app.lens;

public final class SessionStatusFilter<T> implements Predicate {
    public static final SessionStatusFilter instance = new SessionStatusFilter<>();

    @Override
    public boolean test(Object obj) {
        Consumable holder = (Consumable) obj;
        Preconditions6.checkNotNullParameter(holder, "");
        return Preconditions6.areEqual(((LensProvider4) ((DefaultConsumable) holder).value).provideConfig(), TakeSnapButton.INSTANCE);
    }
}
