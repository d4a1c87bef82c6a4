/*
 * Checked exception whose message records a failed AudioTrack state code together with the sample
 * rate, channel and frame-size values.
 */
package com.belrorix.camerakit.internal;

public final class AudioTrackInitException extends Exception {
  public AudioTrackInitException(int stateCode, int sampleRate, int channels, int frameSize) {
    super("AudioTrack init failed: " + stateCode + ", Config(" + sampleRate + ", " + channels + ", " + frameSize + ")");
  }
}
