package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotSubchannelRunner extends ResponseAdapter {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Callbacks subchannel;
    public final AddressListPolicy owner;

    public OneShotSubchannelRunner(AddressListPolicy addressListPolicy, Callbacks subchannel) {
        this.owner = addressListPolicy;
        this.subchannel = Preconditions3.checkNotNull(subchannel, "subchannel");
    }

        @Override
    public SubchannelPickResult adapt(BaseEmptyEvent packet) {
        if (this.started.compareAndSet(false, true)) {
            SerialExecutor synchronizationContext = ((ManagedChannelHost.HelperImpl) this.owner.helper).outer.syncContext;
            CleanupTask2 cleanupTask = new CleanupTask2(this);
            synchronizationContext.queue.add(Preconditions3.checkNotNull(cleanupTask, "runnable is null"));
            synchronizationContext.drainQueue();
        }
        return SubchannelPickResult.NO_RESULT;
    }
}
