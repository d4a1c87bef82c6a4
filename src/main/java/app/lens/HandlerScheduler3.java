package app.lens;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class HandlerScheduler3 extends ScheduledWorkerBase {
	/**
	 * Computed lazily, once: API 16 and up supports async messages, but below API 22 the method is
	 * probed, and a NoSuchMethodError turns support off.
	 */
	public static final LazyValue<Boolean> SUPPORTS_ASYNC = ObservableWrappers.wrapForSerialization(() -> {
		boolean supportsAsync = false;
		final int SDK_INT = Build.VERSION.SDK_INT;
		if (SDK_INT >= 16) {
			supportsAsync = true;
		}
		if (supportsAsync && SDK_INT < 22) {
			// Confirm that the method setAsynchronous(boolean) exists.
			Message message = Message.obtain();
			try {
				message.setAsynchronous(true);
			} catch (NoSuchMethodError e) {
				supportsAsync = false;
			}
			message.recycle();
		}
		return supportsAsync;
	});

	public final Handler handler;
	public final boolean async;
	public final SchedulerHooks hooks;

	public HandlerScheduler3(Handler handler, boolean async, SchedulerHooks hooks) {
		this.handler = handler;
		this.async = async;
		this.hooks = hooks;
	}

	@Override
	public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
		Objects.requireNonNull(run, "run == null");
		Objects.requireNonNull(unit, "unit == null");

		// Wrapped before posting so that the hooks apply to the callback that actually runs.
		run = CallsiteRunnable.wrap(run, hooks);

		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

		// Negative delays are clamped to zero.
		handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));

		return scheduled;
	}

	@Override
	public AbstractScheduler createWorker() {
		return new HandlerScheduler2(handler, async, hooks);
	}

}
