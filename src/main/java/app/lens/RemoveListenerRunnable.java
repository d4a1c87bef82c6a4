package app.lens;

public final class RemoveListenerRunnable implements Task {
	public final PreviewObservable owner;

	public final RunningStats listener;

	public RemoveListenerRunnable(PreviewObservable previewObservable, RunningStats stats) {
		this.owner = previewObservable;
		this.listener = stats;
	}

	@Override
	public final void run() {
		this.owner.subscribers.items.remove(this.listener);
	}
}
