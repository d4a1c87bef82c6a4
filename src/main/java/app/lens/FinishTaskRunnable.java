package app.lens;

public class FinishTaskRunnable implements Runnable {

	public final HeartbeatCallback owner;
	public final boolean isHeartbeatDetected;

	public FinishTaskRunnable(HeartbeatCallback owner, boolean isHeartbeatDetected) {
		this.owner = owner;
		this.isHeartbeatDetected = isHeartbeatDetected;
	}

	@Override
	public void run() {
		if (this.isHeartbeatDetected) {

			HeartbeatTracker owner = this.owner.tracker;
			owner.heartbeatSeen = true;

			if (owner.outstanding > 0L) {
				owner.pinger.current().signal();
			}
		}

		HeartbeatTracker.finish(this.owner.tracker, false);
	}
}
