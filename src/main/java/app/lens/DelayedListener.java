package app.lens;

import java.util.ArrayList;
import java.util.List;

public class DelayedListener implements ResultListener {

    public final ResultListener downstream;
    public volatile boolean passThrough;
    static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    public DelayedListener(ResultListener listener) {

        downstream = listener;
    }


    public final void enqueueWhenNotReady(Runnable runnable) {
        synchronized (this) {
            if (!passThrough) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public List<Runnable> pending = new ArrayList<>();

    @Override
    public void onStop() {
        if (passThrough) {
            downstream.onStop();
        } else {
            enqueueWhenNotReady(new ActionRunnable(this));
        }
    }

    @Override
    public void onStatus(CallStatus status, CallMetadata metadata) {
        enqueueWhenNotReady(new DeferredDispatch(this, status, metadata));
    }


    @Override
    public void onEvent(StreamSupplier event) {
        if (passThrough) {
            downstream.onEvent(event);
        } else {
            enqueueWhenNotReady(new DeferredTaskRunnable(this, event));
        }
    }


    @Override
    public void onResponse(CallStatus status, com.belrorix.camerakit.internal.hm7 responseMessage, CallMetadata metadata) {
        enqueueWhenNotReady(new ReleaseTask(this, status, responseMessage, metadata));
    }


    @Override
    public void onError(CallMetadata metadata) {
        enqueueWhenNotReady(new DispatchRunnable2(this, metadata));
    }
}
