/*
 * Sets the held text on the given TextView and returns unit. The view must be non-null, and the
 * display text must be a LensMessageKey, or the cast throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import android.widget.TextView;

import app.lens.DisplayText;
import app.lens.LensMessageKey;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class TextBinder extends Lambda2 implements ParamFunction {

  public final DisplayText textValue;

  @Override
  public Object invoke(Object obj) {
    TextView textView = (TextView) obj;
    Preconditions6.checkParameterNotNull(textView, "$receiver");
    textView.setText(((LensMessageKey) this.textValue).text);
    return UnitValue.INSTANCE;
  }

  public TextBinder(DisplayText displayText) {
    super(1);
    this.textValue = displayText;
  }
}
