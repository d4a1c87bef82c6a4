package app.lens;

import android.view.Surface;

import com.belrorix.camerakit.internal.TrackInfo;

public interface VideoPlayerListener {
  void onVideoEnabled(DecoderCounters decoderCounters);

  void onTrackInfoChanged(TrackInfo trackInfo);

  void onVideoDisabled(DecoderCounters decoderCounters);

  void onDroppedFrames(int arg, long arg1);

  void onVideoSizeChanged(int arg, int arg1, int arg2, float arg3);

  void onDecoderInitialized(String arg, long arg1, long arg2);

  void onRenderedFirstFrame(Surface arg);
}
