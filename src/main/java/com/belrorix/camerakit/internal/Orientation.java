/*
 * The two layout orientations, with a shared OrientationParser exposed as Companion.
 */
package com.belrorix.camerakit.internal;

import app.lens.OrientationParser;

public enum Orientation {
  HORIZONTAL,
  VERTICAL;

  public static final OrientationParser Companion = new OrientationParser();


  private Orientation() {
  }
}
