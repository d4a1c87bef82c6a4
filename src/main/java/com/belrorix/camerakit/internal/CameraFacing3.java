/*
 * Camera facing values: front, back or unknown.
 */
package com.belrorix.camerakit.internal;

public enum CameraFacing3 {

  FRONT,

  BACK,

  UNKNOWN;

  private CameraFacing3() {
  }
}
