/*
 * Zero-argument creator that builds a new DefaultTracker over the session's engine with fixed
 * flags and a label.
 */
package com.belrorix.camerakit.internal;

import app.lens.Creator;
import app.lens.DefaultTracker;
import app.lens.LensCoreSession;
import app.lens.UnitValue;

public final class DefaultTrackerFactory extends Lambda2 implements Creator {
  public final LensCoreSession session;

  public DefaultTrackerFactory(LensCoreSession lensCoreSession) {
    super(0);
    this.session = lensCoreSession;
  }

  @Override
  public Object create() {
    // Each create() makes a separate tracker; nothing is cached between calls, and the engine is
    // read from the session at call time.
    final DefaultTracker p1 = new DefaultTracker(session.engine, true, "DefaultTracker#useRecordedTrackingData", true, UnitValue.INSTANCE);
    p1.toString();
    return p1;
  }
}
