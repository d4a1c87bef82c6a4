/*
 * Sort direction values: ascending or descending.
 */
package com.belrorix.camerakit.internal;

public enum SortOrder {

  ASCENDING,

  DESCENDING;

  private SortOrder() {
  }
}
