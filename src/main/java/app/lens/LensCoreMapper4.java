/*
 * For each LensCore, returns the remote assets stream flat-mapped through a LensCoreRequest built
 * from that core.
 */
package app.lens;

public final class LensCoreMapper4<T, R> implements Function {
	public final LensLoadingDisposables lensCoreSource;

	@Override
	public final Object apply(Object value) {
		LensCore lensCore = (LensCore)value;
		Preconditions6.checkNotNull(lensCore, "lensCore");
		return this.lensCoreSource.remoteAssetsUseCase.observeAssets().flatMap(new LensCoreRequest<>(lensCore));
	}

	public LensCoreMapper4(LensLoadingDisposables lensCoreSource) {
		super();
		this.lensCoreSource = lensCoreSource;
	}
}
