/*
 * Zero-argument callback that passes its stored Context to PNGWrapper.png_set_sPLT_s on each call
 * and returns that call's result.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.snapchat.libpng.PNGWrapper;

import app.lens.ZeroArgFunction;

public final class PngSplitPaletteSetter extends Lambda2 implements ZeroArgFunction {
  public final Context context;

  @Override public Object invoke() {
    return PNGWrapper.png_set_sPLT_s(context);
  }

  public PngSplitPaletteSetter(Context context2) {
    super(0);
    context = context2;
  }
}
