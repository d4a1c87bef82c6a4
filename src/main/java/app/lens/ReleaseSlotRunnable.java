package app.lens;

public class ReleaseSlotRunnable implements Runnable {
	public final SlotManager owner;

	public final int index;

	@Override
	public void run() {
		this.owner.tracker.release(this.index);
	}

	public ReleaseSlotRunnable(SlotManager slotManager, int i) {
		this.owner = slotManager;
		this.index = i;
	}
}
