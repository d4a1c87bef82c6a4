package app.lens;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.belrorix.camerakit.internal.CodecError;
import com.belrorix.camerakit.internal.CodecState;
import com.belrorix.camerakit.internal.ErrorSource;

public class CodecCallbackWrapper extends MediaCodecCallback {

  public final MediaCodecCallback delegate;
  public final CodecSession owner;

  public CodecCallbackWrapper(CodecSession owner, MediaCodecCallback delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    delegate.onInputBufferAvailable(
        codec, owner.indexOffset.get() + index);
  }

  @Override
  public void onOutputBufferAvailable(
      MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    owner.outputMonitor.count.incrementAndGet();
    owner.outputMonitor.signal();
    delegate.onOutputBufferAvailable(
        codec, owner.indexOffset.get() + index, info);
  }

  @Override
  public void onError(MediaCodec codec, Exception e) {
    CodecError error = owner.wrapError(ErrorSource.CODEC_CALLBACK, e);
    owner.state.set(CodecState.ERROR);
    delegate.onError(codec, error);
  }

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    delegate.onOutputFormatChanged(codec, format);
  }
}
