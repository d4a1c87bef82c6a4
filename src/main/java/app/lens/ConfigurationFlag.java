/*
 * Exposes an enabled flag stream made with Observable.defer from a FavoritesTooltipShownSource
 * bound to this instance, which holds the configuration repository.
 */
package app.lens;

public final class ConfigurationFlag implements Marker17 {
	public final Storage configurationRepository;
	public final Observable<Boolean> enabledFlow;

	public ConfigurationFlag(Storage configurationRepository) {
		super();
		Preconditions6.checkNotNull(configurationRepository, "configurationRepository");
		this.configurationRepository = configurationRepository;
		Observable enabled = Observable.defer(new FavoritesTooltipShownSource(this));
		Preconditions6.checkNotNullExpressionValue(enabled, "defer {\n        configur\u2026ibe(TAG, \"enabled\")\n    }");
		this.enabledFlow = enabled;
	}
}
