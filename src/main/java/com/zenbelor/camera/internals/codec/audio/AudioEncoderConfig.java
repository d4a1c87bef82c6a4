/*
 * Immutable holder of channel count, bitrate in bits per second and sample rate in hertz; toString
 * prints all three.
 */
package com.zenbelor.camera.internals.codec.audio;

public class AudioEncoderConfig {

  protected final int channels;
  protected final int bitrate;
  protected final int sampleRate;

  /**
   * The constructor takes sample rate before bitrate, which differs from the field order.
   */
  public AudioEncoderConfig(int channelCount, int samplingRate, int overallBitrate) {
    this.channels = channelCount;
    this.bitrate = overallBitrate;
    this.sampleRate = samplingRate;
  }

  public int getBitrate() {
    return bitrate;
  }

  public int getChannels() {
    return channels;
  }

  public int getSampleRate() {
    return sampleRate;
  }

  @Override
  public String toString() {
    return "AudioEncoderConfig: " + channels + " channels totaling " + bitrate + " bps @" + sampleRate + " Hz";
  }
}
