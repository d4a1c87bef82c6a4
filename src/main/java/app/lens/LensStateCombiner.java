/*
 * Reducer that folds each new optional lens into the tracking state and uses the state's stopwatch
 * to time how long each lens stays applied. When a lens ends or is replaced, the new state records
 * the previous lens with its elapsed milliseconds as the decision.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

public final class LensStateCombiner<T1, T2, R> implements BiFunction {

  public static final LensStateCombiner INSTANCE = new LensStateCombiner<>();

  @Override
  public Object apply(Object o, Object o1) {
    LensTimeTracking state = (LensTimeTracking) o;
    com.belrorix.camerakit.internal.il lensOptional = (com.belrorix.camerakit.internal.il) o1;
    Preconditions6.checkNotNullParameter(state, "state");
    Preconditions6.checkNotNullParameter(lensOptional, "lensOptional");
    wq8 lensDecision = null;
    // No lens before and one now: timing starts, and the new lens is stored with no decision.
    if (state.lens.b() == false && lensOptional.b()) {

      state.stopwatch.start();
      state = LensTimeTracking.copy(state, null, lensOptional, null, 1, null);
    } else {
      if (state.lens.b() && !lensOptional.b()) {
        RequestConfig lens = (RequestConfig) state.lens.a();
        Long elapsed = state.stopwatch.elapsed(TimeUnit.MILLISECONDS);
        lensDecision = new wq8<>(lens, elapsed);
        state.stopwatch.stop();
        state = LensTimeTracking.copy(state, null, lensOptional, lensDecision, 1, null);
      } else {
        if (state.lens.b() && lensOptional.b()) {
          // A lens with the same id as the current one returns the state unchanged, so repeated
          // emissions of one lens keep its timer running.
          if (Preconditions6.areEqual(((RequestConfig) state.lens.a()).id, ((RequestConfig) lensOptional.a()).id)) {
            return state;
          }

          RequestConfig previousLens = (RequestConfig) state.lens.a();
          Long elapsedMillis = state.stopwatch.elapsed(TimeUnit.MILLISECONDS);
          lensDecision = new wq8<>(previousLens, elapsedMillis);
          // The stopwatch restarts so the replacing lens is timed from zero.
          state.stopwatch.stop().start();
        }

        state = LensTimeTracking.copy(state, null, lensOptional, lensDecision, 1, null);
      }
    }

    return state;
  }
}
