package com.belrorix.camerakit.internal;

import app.lens.Preconditions3;

/**
 * Possible GPU texture types.
 *
 * TEXTURE_2D: Used when the input of a GPU transform is an OpenGL texture.
 * EXTERNAL_OES: Used when the input of a GPU transform is available via an OES texture.
 */
public enum TextureTarget {
  /**
   * The second argument is the value returned by getBindValue for binding this texture type.
   */
  TEXTURE_2D("TEXTURE_2D_VIDEO_TEXTURE", 3553),
  EXTERNAL_OES("EXTERNAL_OES_VIDEO_TEXTURE", 36197);

  private final String fragmentShaderDefinition;
  private final int bindValue;

  private TextureTarget(String fragmentShaderDefinition, int bindValue) {
    // The shader definition is built once, when the enum constant is created.
    this.fragmentShaderDefinition = Preconditions3.buildDefinition(fragmentShaderDefinition);
    this.bindValue = bindValue;
  }

  public int getBindValue() {
    return bindValue;
  }

  public String getFragmentShaderDefinition() {
    return this.fragmentShaderDefinition;
  }
}
