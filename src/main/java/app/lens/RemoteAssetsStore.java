/*
 * Remote-assets use case over a LensRegistry that keeps an ActionSubject for incoming actions and
 * two holders whose values serve as the actions consumer and the results stream.
 */
package app.lens;

public final class RemoteAssetsStore implements RemoteAssetsUseCase {
	public final ActionSubject<RemoteAssetAction> actions;
	public final ValueHolder actionsObservable;
	public final ValueHolder resultsObservable;
	public final LensRegistry remoteAssetsRepository;

	public RemoteAssetsStore(LensRegistry remoteAssetsRepository) {
		this.remoteAssetsRepository = remoteAssetsRepository;
		ActionSubject<RemoteAssetAction> publish = ActionSubject.create();
		this.actions = publish;
		// The subject is assigned before these objects receive this store, so the actions field is
		// already set when they are built.
		this.actionsObservable = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.v91(this));
		this.resultsObservable = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.x91(this));
	}

	@Override
	public ActionConsumer<RemoteAssetAction> getActionsStream() {
		// Each call reads the holder's value and casts it, and a value of another type throws
		// ClassCastException.
		return (ActionConsumer) this.actionsObservable.getValue();
	}

	@Override
	public EventStream<RemoteAssetResult> getResultsStream() {
		return (EventStream) this.resultsObservable.getValue();
	}
}
