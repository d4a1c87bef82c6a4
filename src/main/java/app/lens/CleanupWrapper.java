/*
 * Releasable that forwards isDisposed and dispose to a wrapped Releasable and ties a FinalizerHook
 * to its own lifetime.
 */
package app.lens;

public final class CleanupWrapper implements Releasable {
	public final FinalizerHook cleanup;
	public final Releasable wrapped;

	public CleanupWrapper(Releasable wrapped, FinalizerHook cleanup) {
		this.wrapped = wrapped;
		this.cleanup = cleanup;
	}

	@Override
	public boolean isDisposed() {
		return this.wrapped.isDisposed();
	}

	@Override
	public void dispose() {
		this.wrapped.dispose();
		// The target is cleared after an explicit dispose, so the hook that finalize runs later
		// has no target left.
		this.cleanup.target = null;
	}

	// Lets the hook run when this wrapper is garbage collected.
	@Override
	public final void finalize() {
		this.cleanup.run();
	}
}
