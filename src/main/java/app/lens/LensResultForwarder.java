/*
 * Listener that hands each ScoreResult to the lens engine by dispatching a v25 that wraps it. The
 * constructor registers this object with the engine by enqueueing a u25 built around it.
 */
package app.lens;

public final class LensResultForwarder implements ResultListener {
    public final LensEngine lensCore;
    public final PublishSubject<DefaultHolder> requests;

    public LensResultForwarder(LensEngine lensCore) {
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
        // The engine receives this object before requests is assigned.
        com.belrorix.camerakit.internal.u25 registration = new com.belrorix.camerakit.internal.u25(this);
        lensCore.enqueueTask(registration);
        PublishSubject<DefaultHolder> create = PublishSubject.create();
        Preconditions.checkNotNullExpressionValue(create,
                "PublishSubject.create<UserDataProcessor.Request>()");
        this.requests = create;
    }

    @Override
    public void accept(Object obj) {
        // An input that is not a ScoreResult fails here with ClassCastException, before the null
        // check runs.
        ScoreResult result = (ScoreResult) obj;
        Preconditions.checkNotNullParameter(result, "result");
        this.lensCore.dispatch(new com.belrorix.camerakit.internal.v25(result));
    }
}
