/*
 * Combines an event, an enabled flag, a last-viewed timestamp and a view state into the item to
 * show. If the flag is enabled and the last view is older than the threshold, a ValueAction event
 * is replaced on certain days by a not-animated icon, chosen from a table of months and days.
 * Every other case returns the event unchanged.
 */
package app.lens;

import com.belrorix.camerakit.DateIcons;
import com.belrorix.camerakit.internal.CameraState;

import java.util.concurrent.TimeUnit;

public final class LensVisibilityCombiner<T1, T2, T3, T4, R> implements QuadFunction<T1, T2, T3, T4, R> {
  public final CameraLifecycleFilter owner;

  public LensVisibilityCombiner(CameraLifecycleFilter filter) {
    this.owner = filter;
  }

  @Override
  public final R apply(T1 event, T2 isEnabledObj, T3 lastViewedObj, T4 viewStateObj) {
    AbstractAssetHolder viewState = (AbstractAssetHolder) viewStateObj;
    long lastViewedTs = ((Number) lastViewedObj).longValue();
    Boolean isEnabled = (Boolean) isEnabledObj;
    LensEvent3 inputEvent = (LensEvent3) event;

    // The current date is read on every call, even when the event is later returned unchanged.
    CameraState currentCameraState = owner.currentDateProvider.currentDate();

    // The enabled flag must be non-null before it is unboxed in the test below.
    Preconditions6.checkExpression(isEnabled, "enabled");

    // Only enabled events last seen before the threshold get a date-specific icon.
    boolean isActive = isEnabled
            && lastViewedTs < (owner.clock.currentTime(TimeUnit.MILLISECONDS) - TimeConstants.THRESHOLD_MILLIS);
    // The comparison is strict, so a last view at exactly now minus the threshold still counts as
    // recent, and the event passes through.
    if (!isActive) {
      return (R) inputEvent;
    }

    // Only ValueAction events are swapped, so other event types pass through even on a listed day.
    boolean isValidEvent = inputEvent instanceof ValueAction;
    if (!isValidEvent) {
      return (R) inputEvent;
    }

    // Month and day are read from the current state's chronology and local time. Month values
    // outside 4 to 9 fall through to the final return.
    int month = currentCameraState.chronology.monthOfYear().get(currentCameraState.localMillis);
    // Each month case returns the input event for any day it does not list, so month 4, day 5
    // keeps the event.
    switch (month) {
      case 4:
        switch (currentCameraState.dayOfMonth()) {
          case 3:
            // Every icon is built with the same trailing arguments false, 2 and null; only the
            // icon constant varies.
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_3), false, 2, null);
          case 4:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_4), false, 2, null);
          case 12:
          case 13:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_12), false, 2, null);
          case 21:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_21), false, 2, null);
          case 27:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_27), false, 2, null);
          case 29:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_29), false, 2, null);
        }
        return (R) inputEvent;
      case 5:
        switch (currentCameraState.dayOfMonth()) {
          case 1:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_1), false, 2, null);
          case 5:
            // Several days share a constant here: day 5 takes ICON_APRIL_29, and days 11 and 12
            // take ICON_APRIL_12.
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_29), false, 2, null);
          case 9:
          case 26:
          case 30:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_9), false, 2, null);
          case 11:
          case 12:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_APRIL_12), false, 2, null);
          case 15:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_15), false, 2, null);
          case 17:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_17), false, 2, null);
          case 19:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_19), false, 2, null);
          case 24:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_MAY_24), false, 2, null);
        }
        return (R) inputEvent;
      case 6:
        switch (currentCameraState.dayOfMonth()) {
          case 1:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_1), false, 2, null);
          // Days 6 and 10 share ICON_JUNE_6, so a ValueAction on month 6, day 10 yields that icon.
          case 6:
          case 10:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_6), false, 2, null);
          case 12:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_12), false, 2, null);
          case 20:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_20), false, 2, null);
          case 24:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_24), false, 2, null);
        }
        return (R) inputEvent;
      case 7:
        switch (currentCameraState.dayOfMonth()) {
          case 1:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JULY_1), false, 2, null);
          case 4:
          case 5:
          case 9:
          case 14:
          case 28:
            // Days 4, 5, 9, 14 and 28 all take ICON_JUNE_6.
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_6), false, 2, null);
          case 19:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JULY_19), false, 2, null);
          case 23:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JULY_23), false, 2, null);
          case 30:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JULY_30), false, 2, null);
        }
        return (R) inputEvent;
      case 8:
        switch (currentCameraState.dayOfMonth()) {
          case 8:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_AUGUST_8), false, 2, null);
          case 15:
          case 17:
          case 31:
            // Days 15, 17 and 31 take ICON_JUNE_6, and day 8 is the only day with its own constant
            // in this month.
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_6), false, 2, null);
        }
        return (R) inputEvent;
      case 9:
        switch (currentCameraState.dayOfMonth()) {
          case 5:
            // Day 5 takes ICON_JUNE_20 and day 30 has its own constant, while five other days
            // share ICON_JUNE_6.
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_20), false, 2, null);
          case 7:
          case 15:
          case 16:
          case 18:
          case 23:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_JUNE_6), false, 2, null);
          case 30:
            return (R) new NotAnimatedIcon(Integer.valueOf(DateIcons.ICON_SEPTEMBER_30), false, 2, null);
        }
        return (R) inputEvent;
    }

    return (R) inputEvent;
  }
}
