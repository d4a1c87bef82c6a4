package app.lens;

import android.os.Handler;
import android.view.Surface;
import com.belrorix.camerakit.internal.Checks;
import com.belrorix.camerakit.internal.TrackInfo;

public final class VideoEventDispatcher {

  public final VideoPlayerListener listener;
  public final Handler handler;

  public VideoEventDispatcher(Handler handler, VideoPlayerListener listener) {
    if (listener != null) {
      this.handler = Checks.requireNonNull(handler);
      this.listener = listener;
    } else {
      this.handler = null;
      this.listener = listener;
    }
  }
  public void notifyDisabled(DecoderCounters decoderCounters) {
    if (handler != null) {
      handler.post(
          () -> dispatchDisabled(decoderCounters));
    }
  }
  private void dispatchDisabled(DecoderCounters decoderCounters) {
    listener.onDisabled(decoderCounters);
  }

  public void notifyEnabled(DecoderCounters decoderCounters) {
    // Synchronizes on the counters so their latest values are visible.
    synchronized (decoderCounters) {
    }
    if (handler != null) {
      handler.post(() -> dispatchEnabled(decoderCounters));
    }
  }

  private void dispatchEnabled(DecoderCounters decoderCounters) {
    synchronized (decoderCounters) {
    }
    listener.onEnabled(decoderCounters);
  }

  public void notifyVideoSize(
      int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    if (handler != null) {
      handler.post(
          () -> dispatchVideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
    }
  }

  private void dispatchVideoSize(
      int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    listener.onVideoSizeChanged(
        width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
  }

  public void notifySurface(Surface surface) {
    if (handler != null) {
      handler.post(() -> dispatchSurface(surface));
    }
  }
  private void dispatchSurface(Surface surface) {
    listener.onSurfaceUpdated(surface);
  }

  public void notifyDecoderInit(
      String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    if (handler != null) {
      handler.post(
          () -> dispatchDecoderInit(decoderName, initializedTimestampMs, initializationDurationMs));
    }
  }

  private void dispatchDecoderInit(
      String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    listener.onDecoderInitialized(
        decoderName, initializedTimestampMs, initializationDurationMs);
  }

  public void notifyFormatChanged(TrackInfo trackInfo) {
    if (handler != null) {
      handler.post(() -> dispatchFormat(trackInfo));
    }
  }

  private void dispatchFormat(TrackInfo trackInfo) {
    listener.onFormatChanged(trackInfo);
  }

  public void notifyDroppedFrames(int count, long elapsedMs) {
    if (handler != null) {
      handler.post(() -> dispatchDroppedFrames(count, elapsedMs));
    }
  }

  private void dispatchDroppedFrames(int count, long elapsedMs) {
    listener.onDroppedFrames(count, elapsedMs);
  }
}
