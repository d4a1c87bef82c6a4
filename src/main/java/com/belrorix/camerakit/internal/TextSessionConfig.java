/*
 * Feature configuration built from a string and attributes, with fixed values for the remaining
 * AbstractFeature arguments.
 */
package com.belrorix.camerakit.internal;

import app.lens.ApplicationInfo2;

public final class TextSessionConfig extends AbstractFeature {
  public TextSessionConfig(ApplicationInfo2 applicationInfo2, String str, Attributes attributes) {
    super(str, attributes, null, false, null, 28, null);
  }
}
