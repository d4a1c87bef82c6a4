/*
 * Builds a shared stream of touch results from the touch filter's action subject and its ignore
 * and consume flags. Each flag stream starts with false and drops repeated values. The three
 * streams are combined with zipTriple, and each combined item is mapped through
 * ConsumeResultMapper. share() lets several subscribers use one upstream subscription.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseEvent6;
import app.lens.ConsumeResultMapper;
import app.lens.Creator;
import app.lens.Observable;
import app.lens.ObservableWrapper;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.SourcePairing;
import app.lens.TouchFilter;

public final class TouchGestureObservableProvider extends Lambda2 implements Creator {

  public final TouchFilter touchState;

  public TouchGestureObservableProvider(TouchFilter touchState) {
    super(0);
    this.touchState = touchState;
  }

  @Override
  public Object create() {
    SourcePairing pairing = SourcePairing.INSTANCE;
    TouchFilter state = this.touchState;
    SerializedSubject<BaseEvent6> actionSubject = state.actionSubject;
    Observable<Boolean> ignoreTouchesWhen = state.ignoreTouchesWhen;
    Boolean initial = Boolean.FALSE;
    // startWith gives a value before the first real update, and distinctUntilChanged drops
    // repeats, so false, false, true, true is emitted as false, true.
    Observable<Boolean> ignoring = ignoreTouchesWhen.startWith(initial).distinctUntilChanged();
    Preconditions6.checkNotNull(ignoring, "ignoreTouchesWhen.startW\u2026e).distinctUntilChanged()");
    // The consume flag is read from the filter field directly, but it gets the same false start
    // and de-duplication as the ignore flag.
    Observable<Boolean> consuming = this.touchState.consumeTouchesWhen.startWith(initial).distinctUntilChanged();
    Preconditions6.checkNotNull(consuming, "consumeTouchesWhen.start\u2026e).distinctUntilChanged()");
    // Action events come in first, followed by the ignore flag and then the consume flag; this
    // order is what the mapper receives.
    Observable actions = pairing.zipTriple(actionSubject, ignoring, consuming);

    return new ObservableWrapper<>(actions)
        .map(new ConsumeResultMapper<>(this))
        .share();
  }
}
