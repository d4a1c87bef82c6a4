/*
 * Builds one shared state stream from a lens binding. Three inputs are merged: the binding's
 * actions, state events passed through StateChangePredicate and mapped to a unit, and events
 * switch-mapped per component then filtered by MessageTypeFilter. The merged stream is folded by
 * StateReducer. Repeats that StateChangeComparator judges equal are dropped, and each surviving
 * state is switch-mapped through ActionToStateMapper, which receives the first request from the
 * lazy stream.
 */
package com.belrorix.camerakit.internal;

import app.lens.UnitMapper;
import app.lens.RequestMapper;
import app.lens.TakeWhileObservable;
import app.lens.Preconditions6;
import app.lens.StateReducer;
import app.lens.NoArgFunction;
import app.lens.ActionToStateMapper;
import app.lens.EmptyMapper3;
import app.lens.StateChangeComparator;
import app.lens.Observable2;
import app.lens.ComponentMapper2;
import app.lens.MessageTypeFilter;
import app.lens.ReduceOperator;
import app.lens.StateChangePredicate;
import app.lens.LensCoreBinding;

public final class CameraActionStream extends LambdaBase implements NoArgFunction {
 public final LensCoreBinding dependencies;

 public CameraActionStream(LensCoreBinding paramLensCoreBinding) {
  super(0);
  dependencies = paramLensCoreBinding;
 }

 @Override
 public Object invoke() {
  // take(1) keeps only the first value of the lazily obtained stream, so later emissions never
  // reach RequestMapper.
  Observable2 requestObservable = ((Observable2)dependencies.lazyStream.getValue())
          .take(1L).map(RequestMapper.INSTANCE);
  Observable2 lifeCycleObservable = dependencies.stateEvents.asObservable();
  StateChangePredicate stateChangePredicate = StateChangePredicate.INSTANCE;
  Observable2 stateChangeObservable = new TakeWhileObservable<>(lifeCycleObservable, stateChangePredicate).map(UnitMapper.INSTANCE);
  Observable2 filteredEvents
          = dependencies.events.switchMap(ComponentMapper2.INSTANCE);
  MessageTypeFilter messageTypeFilter = MessageTypeFilter.INSTANCE;
  Observable2 actionObservable = new TakeWhileObservable<>(filteredEvents, messageTypeFilter)
          .map(EmptyMapper3.INSTANCE);

  Observable2 mergedActionObservable = Observable2.merge(dependencies.actions, stateChangeObservable, actionObservable);

  StateReducer stateReducer = StateReducer.INSTANCE;
  Observable2 reducedObservable = new ReduceOperator<>(mergedActionObservable, stateReducer)
          .distinctBy(StateChangeComparator.INSTANCE).switchMap(new ActionToStateMapper<>(requestObservable));
  Preconditions6.checkNotNullValue(reducedObservable,
          "Observable.merge(actions\u2026      }\n                }");
  DebugTag tag = DebugTag.LOOKSERY;
  // The shared form of the composed chain is returned, not the chain itself.
  return reducedObservable.share();
 }
}
