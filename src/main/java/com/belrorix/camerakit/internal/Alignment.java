/*
 * Enum naming three alignment positions: START, CENTER and END.
 */
package com.belrorix.camerakit.internal;

public enum Alignment {
  START,
  CENTER,
  END
}
