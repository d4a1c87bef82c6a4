/*
 * Checked exception whose message carries the integer result code of a failed AudioTrack write.
 */
package com.belrorix.camerakit.internal;

public final class AudioWriteException extends Exception {
  public AudioWriteException(int errorCode) {
    super("AudioTrack write failed: " + errorCode);
  }
}
