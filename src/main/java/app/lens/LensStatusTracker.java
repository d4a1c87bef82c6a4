package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class LensStatusTracker implements LensResolver {
	public final LensEngine state;
	public final CopyOnWriteArrayList<RunningStats> listeners;
	public final Clock2 clock;
	public final QualifiedSchedulers lensCore;

	@Override
	public Object resolve(Object value) {
		return fetch(value);
	}

	@Override
	public Observable fetchAsync(final Object uri) {
		Observable single;
		LensEngine state = this.state;
		if (state.started) {
			single = Observable.just(UnitValue.INSTANCE);
			Preconditions6.checkNotNullExpressionValue(
					single,
					"Single.just(defaultValue)");
		} else {
			ApplyShapesOnSubscribe onSubscribe = new ApplyShapesOnSubscribe<>(this, uri);
			single = new SafeSourceObservable<>(onSubscribe);
			Preconditions6.checkNotNullExpressionValue(
					single,
					"Single.create { emitter \u2026 })\n                    }");
		}
		return single;
	}

	@Override
	public Observable2 observe(final Object obj) {
		Observable2 observable = fetchAsync(obj).toObservable();
		Preconditions6.checkNotNullExpressionValue(
				observable,
				"toSingle(input).toObservable()");
		return observable;
	}

	public final Object applyEffectShapes(Object obj) {
		boolean tracked = !this.listeners.isEmpty();
		long start = tracked ? this.clock.now(TimeUnit.MILLISECONDS) : 0L;
		LensEngine state = this.state;
		boolean active = !state.started;
		PendingLensTasks engine = state.engineHolder;
		UnitValue result;
		if (active) {
			CoreThreadHolder holder = engine.lazyHolder.getValue();
			long threadId = holder.threadId;
			Thread thread = Thread.currentThread();
			Preconditions6.checkNotNullExpressionValue(
					thread,
					"currentThread()");
			if (threadId != thread.getId()) {
				Thread currentThread = Thread.currentThread();
				Preconditions6.checkNotNullExpressionValue(
						currentThread,
						"currentThread()");
				throw new IllegalStateException("Called on a thread with id [" + currentThread.getId() + "] while expecting id [" + holder.threadId + "]");
			}
			LSCoreManagerWrapper core = holder.core;
			PendingLensTasks.drainPending(engine, core);
			for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
				LensId lensId = (LensId) entry.getKey();
				float[] shape = (float[]) entry.getValue();
				core.setEffectShape(lensId.value, shape);
			}
			result = UnitValue.INSTANCE;
		} else {
			result = null;
		}
		if (result == null) {
			result = UnitValue.INSTANCE;
		}
		if (tracked) {
			long elapsed = this.clock.now(TimeUnit.MILLISECONDS) - start;
			for (RunningStats listener : this.listeners) {
				listener.add(elapsed);
			}
		}
		return result;
	}

	/**
	 * Returns a source of value changes.
	 *
	 * @param interval notification interval.
	 * @param unit interval units.
	 * @return changes source.
	 */
	@Override
	public Observable2<Statistic> statusStream(long interval, TimeUnit unit) {

        Preconditions6.checkNotNullParameter(
                unit,
                "timeUnit");

		Observable2 stream = Observable2.create(
				new EmitterSource3<>(this)).switchMap(new TimedAccumulator2<>(this, interval, unit));

		Preconditions6.checkNotNullExpressionValue(
				stream,
				"Observable.create<Statis\u2026tor() }\n                }");

		return stream;
	}

	public LensStatusTracker(
			LensEngine state,
			final boolean trace,
			String id,
			final boolean fixed,
			final Object initial) {
		this.state = state;
		this.listeners = new CopyOnWriteArrayList<>();
		this.clock = state.getClock();
		this.lensCore = state.getQualifiedSchedulers();
	}

	@Override
	public Object fetch(final Object value) {
		return applyEffectShapes(value);
	}

	@Override
	public String toString() {
		return "" + UnitValue.INSTANCE + ", trace: true]";
	}
}
