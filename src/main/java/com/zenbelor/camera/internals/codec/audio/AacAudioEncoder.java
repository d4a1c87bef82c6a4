/*
 * Creates and starts an AAC-LC MediaCodec encoder for mono or stereo audio, leaving output
 * handling to BaseEncoder and the muxer passed in. The constructor stores the settings and
 * configures the codec at once, so the encoder is already running when construction returns;
 * isVideoEncoder reports false.
 */
package com.zenbelor.camera.internals.codec.audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.zenbelor.camera.internals.codec.muxer.Muxer;

import java.io.IOException;

import codec.BaseEncoder;

public class AacAudioEncoder extends BaseEncoder {

  protected int sampleRate;
  protected int channelConfig;
  protected int channelCount;
  protected int bitrate;

  public AacAudioEncoder(int channelCount, int bitrate, int samplingRate,
                         Muxer muxer) throws IOException {
    super(muxer);

    this.sampleRate = samplingRate;
    this.channelCount = channelCount;
    this.bitrate = bitrate;

    configureEncoder();
  }

  private void configureEncoder() throws IOException {
    // Any channel count other than 1 or 2 throws before a codec is created.
    switch (channelCount) {
      case 1:
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
        break;
      case 2:
        channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        break;
      default:
        throw new IllegalArgumentException("Invalid channel count. Must be 1 or 2");
    }

    bufferInfo = new MediaCodec.BufferInfo();
    final MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
        sampleRate, channelConfig);
    // Profile, sample rate, channel count and bitrate in bits per second must all be in the format
    // before configure reads it.
    format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
    format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
    format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, this.channelCount);
    format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);

    // createEncoderByType throws IOException when no AAC encoder is available, and the constructor
    // passes that on to its caller.
    encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    encoder.start();
    trackIndex = -1;
  }

  public MediaCodec getEncoder() {
    return encoder;
  }

  @Override
  protected boolean isVideoEncoder() {
    return false;
  }
}
