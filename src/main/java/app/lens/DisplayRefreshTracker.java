/*
 * Tracks display refresh timing for frame pacing. The constructor resolves the window manager from
 * the application context. It creates a display listener only on SDK 17 or later when a
 * DisplayManager is available, and takes the FrameTicker instance. updateRefreshRate turns the
 * display's refresh rate into a frame duration and a deadline. isJittering checks a timestamp
 * against the tracked vsync offset using a fixed 20 ms tolerance.
 */
package app.lens;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class DisplayRefreshTracker {

  public long lastVsyncNs;
  public long lastSampleNs;
  public long lastSeenNs;
  public boolean vsyncEnabled;
  public long offsetNs;
  public long lastVsyncDelta;
  public long lastFrameNs;

  public final WindowManager windowManager;
  public final DisplayChangeListener2 displayListener;
  public final FrameTicker refreshRateProvider;

  public long frameDurationNs;
  public long deadlineNs;

  public DisplayRefreshTracker(Context context) {
    Context applicationContext = null;
    WindowManager wm = null;
    // A null context leaves windowManager, displayListener and refreshRateProvider all null.
    if (context != null) {
      applicationContext = context.getApplicationContext();
      wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
    }
    this.windowManager = wm;
    this.displayListener = windowManager != null
        ? (ParcelUtils.SDK_INT >= 17 ? createDisplayListener(applicationContext) : null)
        : null;
    this.refreshRateProvider = windowManager != null ? FrameTicker.getInstance() : null;

    // Unset until the display refresh rate is known.
    this.frameDurationNs = -9223372036854775807L;
    this.deadlineNs = -9223372036854775807L;
  }

  public final DisplayChangeListener2 createDisplayListener(Context context) {
    DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    return displayManager == null ? null : new DisplayChangeListener2(this, displayManager);
  }

  /**
   * Needs a non-null windowManager. At 60 Hz, frameDurationNs is 1e9/60 = 16,666,666 ns, and
   * deadlineNs is 16,666,666*80/100 = 13,333,332 ns, which is 80% of a frame.
   */
  public final void updateRefreshRate() {
    Display display = windowManager.getDefaultDisplay();
    if (display != null) {
      frameDurationNs = (long) (1E09 / (double) display.getRefreshRate());
      deadlineNs = (frameDurationNs * 80) / 100;
    }
  }

  public final boolean isJittering(long timeNs, long refreshRateNs) {
    // Example: timeNs 100 ms, lastVsyncDelta 0, offsetNs 0 and refreshRateNs 125 ms give a gap of
    // 25 ms, which is over 20 ms, so the result is true.
    long expectedVsyncNs = timeNs - lastVsyncDelta;
    long jitterAmount = Math.abs(refreshRateNs - offsetNs - expectedVsyncNs);
    return jitterAmount > 20000000L;
  }
}
