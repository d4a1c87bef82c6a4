package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;

public class TeardownTask implements Runnable {
    public final LensSessionState session;
    public final LensListener listener;

    @Override
    public void run() {
        ListenerRegistry primaryRegistry;
        ListenerRegistry secondaryRegistry;

        if (session.connectivityHolder.state == ConnectivityState.SHUTDOWN) {
            return;
        }

        session.pendingListener = listener;
        primaryRegistry = session.primaryRegistry;
        secondaryRegistry = session.secondaryRegistry;
        session.primaryRegistry = null;
        session.secondaryRegistry = null;

        session.serialExecutor.checkCalledFromContext();
        session.setConnectionState(ConnectivityStateInfo.forNonError(ConnectivityState.SHUTDOWN));
        session.lifecycle.close();

        if (session.pendingTasks.isEmpty()) {
            SerialExecutor k = session.serialExecutor;
            TerminationTask r = new TerminationTask(session);
            k.queue.add(NullChecks.checkNotNull(r, "runnable is null"));
            k.drainQueue();
        }

        session.serialExecutor.checkCalledFromContext();
        CancellableTask p = session.firstTask;
        if (p != null) {
            p.cancel();
            session.firstTask = null;
            session.pendingTaskToken = null;
        }

        CancellableTask q = session.secondTask;
        if (q != null) {
            q.cancel();
            session.secondTaskRegistry.addListener(listener);
            session.secondTask = null;
            session.secondTaskRegistry = null;
        }

        if (primaryRegistry != null) {
            primaryRegistry.addListener(listener);
        }
        if (secondaryRegistry != null) {
            secondaryRegistry.addListener(listener);
        }
    }

    public TeardownTask(LensSessionState session, LensListener listener) {
        this.session = session;
        this.listener = listener;
    }
}
