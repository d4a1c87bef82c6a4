package app.lens;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;

public abstract class VideoEncoderBase implements CodecStage<CodecInputData, EncodedOutput> {
  public LazyValue lazyOutputFlow;

  public LazyValue lazyInputFlow;

  public SubjectHolder<EncodedOutput> outputSink;

  public LazyValue lazyClock;

  public int inputBufferCount;

  public int outputBufferCount;

  public int sampleCount;

  public EncoderConfiguration encodingConfig;

  public LazyValue lazyStats;

  public long lastSyncTimeUs;

  public CodecLease scope;

  public Handler handler;

  public DataRecord callback;

  public PublishSubject4<BaseBinding<CodecInputData>> getInputFlow() {
    return (PublishSubject4) lazyInputFlow.getValue();
  }

  public PublishSubject4<BaseBinding<EncodedOutput>> getOutputFlow() {
    return (PublishSubject4) lazyOutputFlow.getValue();
  }

  public abstract CodecHandle createEncoder();

  public final class CodecCallback extends MediaCodecCallback {

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
      Preconditions6.checkNotNullParameter(codec, "codec");
      inputBufferCount++;
      getInputFlow().onNext(new AsyncElementSignal(new CodecInputData(createEncoder(), index)));
    }

    @Override
    public void onOutputBufferAvailable(
        MediaCodec codec, int index, MediaCodec.BufferInfo info) {
      Preconditions6.checkNotNullParameter(codec, "codec");
      Preconditions6.checkNotNullParameter(info, "info");
      outputBufferCount++;

      EncodedOutput encodedOutput = new EncodedOutput(createEncoder(), index, info);
      outputSink.accept(encodedOutput);

      if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
        MediaTransactionLogger logger = (MediaTransactionLogger) lazyClock.getValue();
        logger.getClass();

        getOutputFlow().onComplete();
        getInputFlow().onComplete();
        return;
      } else {
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
          Exception error = ActionRunner.runAll(new com.belrorix.camerakit.internal.CodecConfigAction(this, index));
          if (error != null) {
            getOutputFlow().onError(error);
          }
        } else {
          sampleCount++;
          getOutputFlow().onNext(new AsyncElementSignal(encodedOutput));
        }
      }

      if ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
        lastSyncTimeUs = info.presentationTimeUs;
      } else {
        long lastTimestamp = encodingConfig.lastTimestamp;
        if (lastTimestamp != -1L) { // Trigger key frame periodically.
          if (info.presentationTimeUs - lastSyncTimeUs >= (lastTimestamp * 1000L)) {
            Bundle extraParams = new Bundle();
            extraParams.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            createEncoder().setParameters(extraParams);
          }
        }
      }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
      Preconditions6.checkNotNullParameter(codec, "codec");
      Preconditions6.checkNotNullParameter(format, "format");
      Object lazyValue = lazyClock.getValue();
      MediaTransactionLogger logger = (MediaTransactionLogger) lazyValue;
      logger.getClass();
      getOutputFlow().onNext(new FormatChangeSignal(format));
    }

    @Override
    public void onError(MediaCodec codec, Exception e) {
      Preconditions6.checkNotNullParameter(codec, "codec");
      Preconditions6.checkNotNullParameter(e, "");
      getOutputFlow().onError(e);
      getOutputFlow().onComplete();
      getInputFlow().onError(e);
      getInputFlow().onComplete();
    }
  }
}
