/*
 * Finishes a transport attempt: it clears the manager's scheduled task, then either shuts the
 * transport down if the manager is shutting down, or promotes it from pending to active, resets
 * connection attempts and moves to READY.
 */
package app.lens;

import com.belrorix.camerakit.internal.mg7;

public class TransportActivationTask implements Runnable {
    public final TransportManager.Attempt attempt;

    public TransportActivationTask(TransportManager.Attempt attempt) {
        this.attempt = attempt;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.attempt.manager.scheduledTask = null;
        // During shutdown no transport may already be active; the state check enforces that first.
        if (this.attempt.manager.shutdownStatus != null) {
            Preconditions3.checkState(this.attempt.manager.activeTransport == null, "Unexpected non-null activeTransport");
            this.attempt.transport.shutdown(this.attempt.manager.shutdownStatus);
            return;
        }
        // Only the transport that is still pending is promoted; any other attempt leaves the state
        // unchanged.
        if (this.attempt.manager.pendingTransport == this.attempt.transport) {
            this.attempt.manager.activeTransport = this.attempt.transport;
            this.attempt.manager.pendingTransport = null;
            mg7 connectivityState = mg7.READY;
            this.attempt.manager.connectionAttempts.reset();
            this.attempt.manager.setState(ConnectionState.forNonError(connectivityState));
        }
    }
}
