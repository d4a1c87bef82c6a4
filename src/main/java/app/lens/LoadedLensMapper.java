package app.lens;

public final class LoadedLensMapper<T, R> implements xn5 {
	
	public LoadedLensMapper(LensCoreFilter source) {
        super();
		this.source = source;
	}

	public final LensCoreFilter source;

	@Override
	public Object a(Object value) {
		TransitionState loadedLens = (LoadedLensState) value;
        Preconditions6.checkParameterNotNull(loadedLens, "loadedLens");
		return LockStatusKt.isLocked(source.sourceSupplier.throttleInterval, loadedLens.loadedLens);
	}

}
