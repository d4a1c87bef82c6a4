package app.lens;

public final class MatchesStatusFilter<T> implements FilterPredicate {

	public static final MatchesStatusFilter INSTANCE = new MatchesStatusFilter();

	@Override
	public final boolean test(Object obj) {
		Consumable consumable = (Consumable) obj;
		Preconditions6.checkNotNull(consumable, "");

		return Preconditions6.areEqual(((LensProvider4) ((ConsumableHolder) consumable).value).provideConfig(), StartButton.INSTANCE);
	}

}
