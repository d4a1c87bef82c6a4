package com.belrorix.camerakit.internal;

/** Permission flow states. */
public enum PermissionState {
  /**
   * Declaration order fixes ordinal(), so reordering changes any ordinal-based logic.
   */
  INIT,

  GRANTING,

  GRANTED,

  REVOKED,

  INVALID
}
