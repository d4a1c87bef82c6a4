/*
 * Task that, when run, asks DagMachine.tryTransition to move the request vertex in tracker to
 * FINISHED. It passes a FinishedStateHandler built over this task, which gives that handler the
 * callback stream and the subscriptions bag held here.
 */
package app.lens;

public final class StateUpdateTask implements Task {
    
    public final Vertex request;
    public final DagMachine tracker;
    public final TypedStream callback;
    
    public final DisposableBag subscriptions;

    public StateUpdateTask(Vertex request, DagMachine tracker, TypedStream cameraKit, DisposableBag subscriptions) {
        this.request = request;
        this.tracker = tracker;
        this.callback = cameraKit;
        this.subscriptions = subscriptions;
    }

    @Override
    public final void run() {
        com.belrorix.camerakit.internal.FinishedStateHandler handler = new com.belrorix.camerakit.internal.FinishedStateHandler(this);
        DagMachine.tryTransition(this.tracker, this.request, com.belrorix.camerakit.internal.TaskState.FINISHED, handler);
    }
}
