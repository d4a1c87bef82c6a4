/*
 * Maps each assets manifest item to the resource resolver's result for a request built from a
 * ManifestRequest on that item, with FullSpeedConfig, false, 2 and null as the remaining
 * arguments.
 */
package app.lens;

public final class RequestMapper6<T, R> implements Function {
	public final AssetManifestResolver source;

	@Override
	public final Object apply(Object value) {
		AssetsManifestItem item = (AssetsManifestItem)value;
		Preconditions6.checkNotNull(item, "it");
		return this.source.resourceResolver.resolve(RequestFactory.create(new ManifestRequest(item), FullSpeedConfig.INSTANCE, false, 2, null));
	}

	public RequestMapper6(AssetManifestResolver source) {
		this.source = source;
	}
}
