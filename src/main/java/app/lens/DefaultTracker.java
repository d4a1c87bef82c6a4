/*
 * Loads a recorded tracking data file into the lens engine and times each load for the registered
 * RunningStats listeners. invoke and execute both route to perform. While the session has not
 * started, perform checks that it is running on the engine's creating thread, adds the file's path
 * to the core manager and turns off frame timestamp correction. statistics wraps a
 * LensListenerSource over this tracker in a PeriodicAccumulator3 set to the given interval.
 */
package app.lens;

import com.looksery.sdk.LSCoreManagerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class DefaultTracker implements Tracker {
  public final LensEngine session;
  public final CopyOnWriteArrayList<RunningStats> listeners;
  public final Clock2 clock;
  public final ThreadedDispatchers statusSource;

  public DefaultTracker(
      final LensEngine session,
      boolean enabled,
      String requestId, boolean isVisible,
      Object environment) {
    this.session = session;
    this.listeners = new CopyOnWriteArrayList<>();
    this.clock = session.getClock();
    this.statusSource = session.getQualifiedSchedulers();
  }

  @Override
  public Object invoke(Object input) {
    return execute(input);
  }

  @Override
  public Observable toSingle(final Object input) {
    // Once the session has started, the unit value is emitted at once without building a source
    // over this tracker.
    return session.started ?
        Observable.just(UnitValue.INSTANCE) :
        new EmitterObservable<>(new LzNullableSource<>(this, input));
  }

  @Override
  public Observable2<Statistic> statistics(
      long sampleIntervalPeriod,
      TimeUnit sampleIntervalPeriodTimeUnit) {
    Preconditions6.checkParameter(sampleIntervalPeriodTimeUnit, "timeUnit");

    return Observable2.create(new LensListenerSource<>(this))
        .transform(new PeriodicAccumulator3<>(this, sampleIntervalPeriod, sampleIntervalPeriodTimeUnit));
  }

  @Override
  public Observable2 toObservable(Object input) {
    return toSingle(input).toObservable();
  }

  public final Object perform(Object operationSource) {
    // The clock is read only when listeners exist; with none, startTimeMillis stays 0 and no
    // elapsed time is recorded.
    final boolean hasListeners = !listeners.isEmpty();
    final long startTimeMillis =
        hasListeners ? clock.now(TimeUnit.MILLISECONDS) : 0L;
    final LensEngine session = this.session;
    final boolean isFirstActive = !session.started;
    final PendingLensTasks engineHolder = session.engineHolder;
    final UnitValue result;
    if (isFirstActive) {
      final EngineHandle handle = engineHolder.engine.getValue();
      // The engine may only be accessed from the thread it was created on
      if (handle.threadId != Thread.currentThread().getId()) {
        throw new IllegalStateException("Called on a thread with id [" + Thread.currentThread().getId()
            + "] while expecting id [" + handle.threadId + "]");
      }
      final LSCoreManagerWrapper rawInput = handle.coreManager;
      PendingLensTasks.ensureAccessSafe(engineHolder, rawInput);
      // The input must be a FileSource or this cast fails; once the path is added, timestamp
      // correction is switched off.
      rawInput.addRecordedTrackingDataWithPath(
          TrackingDataPaths.pathOf((FileSource) operationSource));
      rawInput.setFrameTimestampCorrectionEnabled(false);
      result = UnitValue.INSTANCE;
    } else {
      result = null;
    }
    // Both branches end with UnitValue.INSTANCE, so a call that returns normally always yields the
    // unit value.
    final UnitValue actualResult = result != null ? result : UnitValue.INSTANCE;
    if (hasListeners) {
      // Every listener receives the same elapsed time: a start at 1000 ms and an end at 1012 ms
      // adds 12 to each.
      final long elapsedTimeMillis = clock.now(TimeUnit.MILLISECONDS) - startTimeMillis;
      for (RunningStats listener : listeners) {
        listener.add(elapsedTimeMillis);
      }
    }
    return actualResult;
  }

  @Override
  public Object execute(Object input) {
    return perform(input);
  }

  @Override
  public String toString() {
    return "Operation[name: DefaultTracker#useRecordedTrackingData, defaultValue: " + UnitValue.INSTANCE + ", trace: true]";
  }
}
