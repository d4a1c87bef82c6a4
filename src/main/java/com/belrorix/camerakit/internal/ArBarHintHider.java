/*
 * Zero-argument callback that hides one DefaultArBarHintView when invoked and returns the unit
 * value.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.arbar.hint.DefaultArBarHintView;

import app.lens.UnitValue;
import app.lens.ZeroArgFunction;

public final class ArBarHintHider extends Lambda2 implements ZeroArgFunction {
  public final DefaultArBarHintView hintView;

  @Override public Object invoke() {
    // 8 is View.GONE, so the view is hidden and takes no layout space.
    hintView.setVisibility(8);
    return UnitValue.INSTANCE;
  }

  public ArBarHintHider(DefaultArBarHintView view) {
    super(0);
    hintView = view;
  }
}
