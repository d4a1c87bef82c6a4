package app.lens;

import android.os.Handler;

/**
 * Dummy {@link PlaybackController} that throws {@link UnsupportedOperationException} on every method invocation
 */
public final class UnsupportedMediaRecorder implements PlaybackController {
  public static final UnsupportedMediaRecorder INSTANCE = new UnsupportedMediaRecorder();

  @Override
  public NamedBase getOutput() {
    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }

  @Override
  public void attach(RecorderConfig config, LensFeatureKey recordingCallback, Handler callbackHandler) {
    Preconditions6.checkNotNull(config, "config");
    Preconditions6.checkNotNull(recordingCallback, "recordingCallback");
    Preconditions6.checkNotNull(callbackHandler, "callbackHandler");

    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }

  @Override
  public void pause() {
    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }

  @Override
  public void release() {
    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }

  @Override
  public void start() {
    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }

  @Override
  public void stop() {
    throw new UnsupportedOperationException("Please use real implementation of MediaRecorder");
  }
}
