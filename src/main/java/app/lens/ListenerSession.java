package app.lens;

public class ListenerSession implements SessionController {
    public final ResultCallback mainExecutor;
    public final StreamListenerWrapper dispatcher;
    public final Session session;

    @Override
    public void onAttach(Attachment sessionHandler) {
        mainExecutor.onEvent(new CloseableTask(this, new ConsumeTask(this, sessionHandler), new CloseableHolder(this, sessionHandler)));
    }

    @Override
    public void onProgress(int i) {
        mainExecutor.onEvent(new InputStreamQueue(this, new ProgressEvent(this, i)));
    }

    @Override
    public void onComplete() {
        mainExecutor.onEvent(new InputStreamQueue(this, new DeferredCloser(this)));
    }

    @Override
    public void onUpdate(StreamTransform streamUpdate) {
        session.update(streamUpdate);
    }

    @Override
    public void setStatus(int status) {
        session.status = status;
    }

    @Override
    public void close() {
        session.closed = true;
        mainExecutor.onEvent(new InputStreamQueue(this, new CloseTask(this)));
    }

    public ListenerSession(ResultCallback resultCallback, LensEventMarker3 lensEventMarker3, Session session) {
        mainExecutor = new GuardedObserver(Preconditions3.checkNotNull(resultCallback, "listener"));
        dispatcher = new StreamListenerWrapper(mainExecutor, lensEventMarker3);
        session.setListener(dispatcher);
        this.session = session;
    }
}
