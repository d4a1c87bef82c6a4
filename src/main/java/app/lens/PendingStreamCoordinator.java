/*
 * Hands out streams for calls that arrive before a transport delegate exists, buffering them as
 * SubscriptionStreams until updateDelegate supplies one or a status is recorded. newStream tries
 * the current delegate first and falls back to a pending stream. updateDelegate retries each
 * pending stream against the new delegate and starts the resolved ones on an executor. lock guards
 * delegate, result, version and the pending set, and queued serializingExecutor work is drained
 * after the lock is released. createRunnable installs the start, stop and pause runnables that the
 * other methods enqueue.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubmitResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/**
 * Holds call streams that have been created but do not have an underlying stream yet.
 * See also {@link SubscriptionStream}.
 */
public final class PendingStreamCoordinator implements ListenerRegistry {

    public final TypeIdentifier key = TypeIdentifier.fromClass(PendingStreamCoordinator.class, null);

    public final Executor executor;

    public final SerialExecutor serializingExecutor;

    public final Object lock = new Object();

    /**
     * Insertion-ordered set of streams waiting for a delegate. removeListener replaces it with an
     * immutable empty list when streams are pending.
     */
    public Collection<SubscriptionStream> pendingListeners = new LinkedHashSet<SubscriptionStream>();
    /**
     * Must hold {@link #lock} to access.
     */
    public ResponseAdapter delegate;
    /**
     * Must hold {@link #lock} to access.
     */
    public CallStatus result;
    public StateListener2 host;
    public Runnable startRunnable;
    public Runnable stopRunnable;
    public Runnable pauseRunnable;
    /**
     * Incremented under lock by each updateDelegate. newStream compares it across attempts to
     * detect whether the delegate changed while it was resolving.
     */
    public long version;

    public PendingStreamCoordinator(
            Executor executor,
            SerialExecutor serializingExecutor) {
        this.executor = executor;
        this.serializingExecutor = serializingExecutor;
    }

    @Override
    public final LensEventListener4 newStream(
            MethodDescriptor<?, ?> methodDescriptor, Metadata2 headers, CallSettings callOptions) {
        StreamArgs streamFactory;
        try {
            streamFactory = new StreamArgs(methodDescriptor, headers, callOptions);
            // After a failed attempt, an unchanged version means no newer delegate has arrived, so
            // the call is parked. A changed version makes the loop retry with the newer delegate.
            ResponseAdapter previousDelegate = null;
            long lastSeenVersion = -1;
            while (true) {
                ResponseAdapter delegate;
                synchronized (lock) {
                    // A recorded status takes precedence over any delegate, so calls made after
                    // addListener fail immediately with that status.
                    if (result != null) {
                        return new FailedStreamOperation(result, SubmitResult.PROCESSED);
                    }
                    delegate = this.delegate;
                    if (delegate == null) {
                        return createPendingStream(streamFactory);
                    }
                    if (previousDelegate != null && lastSeenVersion == version) {
                        return createPendingStream(streamFactory);
                    }
                    lastSeenVersion = version;
                }
                // Resolution runs outside the lock, so updateDelegate can swap the delegate
                // meanwhile; the version check above detects such a swap.
                LensLoader loader = TransportResolver.resolve(delegate.adapt(streamFactory), callOptions.isWaitForReady());
                if (loader != null) {
                    return loader.createCall(
                            streamFactory.method,
                            streamFactory.headers,
                            streamFactory.callOptions);
                }
                previousDelegate = delegate;
            }
        } finally {
            // Draining in finally covers every exit path, including a start runnable that
            // createPendingStream may have queued.
            serializingExecutor.drainQueue();
        }
    }

    @Override
    public TypeIdentifier getTypeIdentifier() {
        return key;
    }

    @Override
    public final Runnable createRunnable(StateListener2 host) {
        // Each runnable receives both this coordinator and the host. They are queued later on the
        // serial executor.
        this.host = host;
        this.startRunnable = new CallbackRunnable(this, host);
        this.stopRunnable = new DisableCallbackRunnable(this, host);
        this.pauseRunnable = new DelegatingRunnable(this, host);
        return null;
    }

    @Override
    public final void addListener(CallStatus listener) {
        synchronized (lock) {
            // Only the first status is kept; later calls return without queuing anything.
            if (this.result != null) {
                return;
            }
            this.result = listener;
            SerialExecutor serializingExecutor = this.serializingExecutor;
            Runnable runnable = new PostTask(this, listener);
            serializingExecutor.queue.add(Preconditions3.checkNotNull(runnable, "runnable is null"));
            // With no streams pending, the pause runnable is queued after the PostTask and then
            // cleared, so it is queued at most once.
            if (!hasPendingStreams()) {
                Runnable runnable2 = pauseRunnable;
                if (runnable2 != null) {
                    serializingExecutor.enqueue(runnable2);
                    pauseRunnable = null;
                }
            }
        }
        // The queue is drained after leaving the lock, so queued tasks run without holding it.
        serializingExecutor.drainQueue();
    }

    public final SubscriptionStream createPendingStream(BaseEmptyEvent call) {
        SubscriptionStream pendingStream = new SubscriptionStream(this, call);
        pendingListeners.add(pendingStream);
        int i;
        synchronized (lock) {
            i = pendingListeners.size();
        }
        // Only the change from zero to one pending stream queues startRunnable. For example, three
        // calls parked in a row queue it once.
        if (i == 1) {
            serializingExecutor.enqueue(startRunnable);
        }
        return pendingStream;
    }

    public final boolean hasPendingStreams() {
        synchronized (lock) {
            return !pendingListeners.isEmpty();
        }
    }

    public final void updateDelegate(ResponseAdapter newDelegate) {
        ArrayList copyOfPendingStreams;
        synchronized (lock) {
            delegate = newDelegate;
            version++;
            // A null delegate or an empty pending set only records the new delegate and bumps the
            // version.
            if (newDelegate == null || !hasPendingStreams()) {
                return;
            }
            // The copy lets adapt and resolve run outside the lock while other threads keep adding
            // streams to the live set.
            copyOfPendingStreams = new ArrayList(pendingListeners);
        }
        ArrayList finishedStreams = new ArrayList();
        Iterator copyOfPendingStreamsIterator = copyOfPendingStreams.iterator();
        while (copyOfPendingStreamsIterator.hasNext()) {
            SubscriptionStream pendingStream = (SubscriptionStream) copyOfPendingStreamsIterator.next();
            SelectionResult wrappedCall = newDelegate.adapt(pendingStream.streamFactory);
            CallSettings callOptions = ((StreamArgs) pendingStream.streamFactory).callOptions;
            LensLoader newStream = TransportResolver.resolve(wrappedCall, callOptions.isWaitForReady());
            // A stream that still does not resolve stays pending and is retried with the next
            // delegate.
            if (newStream != null) {
                Executor executor = this.executor;
                Executor callExecutor = callOptions.executor;
                // An executor set in the call's options takes precedence over the coordinator's
                // default executor.
                if (callExecutor != null) {
                    executor = callExecutor;
                }
                executor.execute(new ExecutionRunnable(this, pendingStream, newStream));
                finishedStreams.add(pendingStream);
            }
        }

        synchronized (lock) {
            // If removeListener emptied the set in the meantime, there is nothing to remove or
            // stop.
            if (!hasPendingStreams()) {
                return;
            }
            pendingListeners.removeAll(finishedStreams);
            if (pendingListeners.isEmpty()) {
                pendingListeners = new LinkedHashSet();
            }
            // When the last pending stream is gone, stopRunnable is queued. If a status was
            // already recorded, the pause runnable follows once.
            if (!hasPendingStreams()) {
                SerialExecutor serializingExecutor = this.serializingExecutor;
                serializingExecutor.enqueue(stopRunnable);
                if (result != null) {
                    Runnable runnable = pauseRunnable;
                    if (runnable != null) {
                        serializingExecutor.queue.add(Preconditions3.checkNotNull(runnable, "runnable is null"));
                        pauseRunnable = null;
                    }
                }
            }
        }
        serializingExecutor.drainQueue();
    }

    @Override
    public final void removeListener(CallStatus listener) {
        // The status is first recorded exactly as in addListener; the pending streams are then
        // cancelled with it.
        addListener(listener);
        Collection collection = null;
        Runnable runnable = null;
        synchronized (lock) {
            collection = pendingListeners;
            runnable = pauseRunnable;
            pauseRunnable = null;
            if (!collection.isEmpty()) {
                // The old set is detached here and iterated below, outside the lock.
                pendingListeners = Collections.emptyList();
            }
        }
        // Cancellation and the final pause task happen only if the pause runnable was still
        // unconsumed. Otherwise the captured streams are left untouched.
        if (runnable != null) {
            Iterator<SubscriptionStream> iterator = collection.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel(listener);
            }
            SerialExecutor serializingExecutor = this.serializingExecutor;
            serializingExecutor.queue.add(Preconditions3.checkNotNull(runnable, "runnable is null"));
            serializingExecutor.drainQueue();
        }
    }
}
