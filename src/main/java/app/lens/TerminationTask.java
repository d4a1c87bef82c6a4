/*
 * Runs when a transport entry ends: it logs "Terminated" at INFO, removes the entry from its
 * owner's active set and callback registry, then asks the owner to try to terminate.
 */
package app.lens;

import com.belrorix.camerakit.internal.LogLevel;

public class TerminationTask implements Runnable {
    @Override
    public void run() {
        this.task.logger.log(LogLevel.INFO, "Terminated");
        TransportEntry entry = this.task;
        ScopedRequest listener = (ScopedRequest) entry.listener;
        listener.handle.outer.activeEntries.remove(entry);
        CallbackRegistry.removeCallback(listener.handle.outer.registry.entries, entry);
        // This comes last so the termination check sees the entry already removed.
        ChannelShutdown.tryTerminate(listener.handle.outer);
    }

    public TerminationTask(TransportEntry entry) {
        task = entry;
    }
    public final TransportEntry task;
}
