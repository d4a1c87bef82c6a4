/*
 * Builds a shared stream that merges the use case's events with the side effects of a session
 * scan. The events are folded by SessionReducer, starting from AnalyticsUseCase.ZERO. States that
 * pass NonDefaultFilter are cast to FinishedState, and each one runs GeoLensScanEventConsumer. The
 * side-effect branch has its values dropped, so subscribers receive only the original events while
 * the scan runs alongside.
 */
package com.belrorix.camerakit.internal;

import app.lens.AnalyticsUseCase;
import app.lens.FinishedState;
import app.lens.Functions;
import app.lens.GeoLensScanEventConsumer;
import app.lens.NonDefaultFilter;
import app.lens.NullaryFunction;
import app.lens.Observable2;
import app.lens.ObservableOps;
import app.lens.Preconditions6;
import app.lens.SessionReducer;

public final class InitialSessionEventSupplier extends Lambda2 implements NullaryFunction {

  public final AnalyticsUseCase sessionSource;

  @Override
  public Object invoke() {
    Observable2 events = this.sessionSource.useCase.events();
    Observable2 filtered = events.scan(AnalyticsUseCase.ZERO, new SessionReducer<>(this)).filter(NonDefaultFilter.INSTANCE);
    Preconditions6.checkExpressionNotNull(filtered, "original\n               …= INITIAL_SESSION_EVENT }");
    Observable2 finished = filtered.cast(FinishedState.class);
    Preconditions6.checkCastNotNull(finished, "cast(R::class.java)");
    // Only the onNext slot gets a real consumer; the error and completion slots are no-ops.
    Observable2 sideEffects = finished.doOnEach(new GeoLensScanEventConsumer<>(this), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
    Preconditions6.checkExpressionNotNull(sideEffects, "original\n               …    )))\n                }");
    // events is subscribed twice here, once directly and once beneath the scan branch.
    Observable2 merged = Observable2.merge(events, ObservableOps.ignoreValues(sideEffects));
    return merged.share();
  }

  public InitialSessionEventSupplier(AnalyticsUseCase analyticsUseCase) {
    super(0);
    this.sessionSource = analyticsUseCase;
  }
}
