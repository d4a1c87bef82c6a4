/*
 * Load progress values: ready, not ready, done or failed.
 */
package com.belrorix.camerakit.internal;

public enum LoadState {

  Ready,

  NotReady,

  Done,

  Failed;

  private LoadState() {
  }
}
