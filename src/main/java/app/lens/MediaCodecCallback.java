package app.lens;

import android.media.MediaCodec;
import android.media.MediaFormat;

public abstract class MediaCodecCallback {
  static {
    new EmptyMarker7();
  }

  public abstract void onInputBufferAvailable(MediaCodec session, int index);

  public abstract void onOutputBufferAvailable(
      MediaCodec session,
      int index,
      MediaCodec.BufferInfo info
  );

  public abstract void onError(MediaCodec session, Exception e);

  public abstract void onOutputFormatChanged(MediaCodec session, MediaFormat format);
}
