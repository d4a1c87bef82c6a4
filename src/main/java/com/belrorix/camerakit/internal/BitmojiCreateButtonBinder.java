/*
 * Connects the Bitmoji create button inside a given view to the popup view passed to the
 * constructor. The popup stores the button, and the button's clicks become a stream that feeds the
 * popup's click observer. After that the button's label text is set. It acts as a one-argument
 * function: invoke casts its argument to a View, binds it and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.widget.TextView;

import com.belrorix.camerakit.R;
import com.belrorix.lenses.camera.carousel.bitmoji.BitmojiCreateButton;
import com.belrorix.lenses.camera.carousel.bitmoji.DefaultBitmojiPopupView;

import app.lens.ClickObservable;
import app.lens.NoOpMapper2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class BitmojiCreateButtonBinder extends LambdaBase implements ParamFunction {
  public final DefaultBitmojiPopupView popupView;

  public final void bindCreateButton(View receiver) {
    Preconditions6.checkParameterIsNotNull(receiver, "$receiver");
    BitmojiCreateButton button = (BitmojiCreateButton) receiver.findViewById(R.id.bitmoji_create_button);
    DefaultBitmojiPopupView bitmojiPopupView = this.popupView;
    // The popup keeps its own reference to the button, assigned before the click stream is built,
    // so the popup and the stream refer to the same button.
    bitmojiPopupView.createButton = button;
    Preconditions6.checkExpressionValueIsNotNull(button, "button");
    Preconditions6.checkNotNullParameter(button, "$this$clicks");
    // Each click is mapped through NoOpMapper2 before it reaches the popup's click observer. The
    // disposable returned by subscribe is not kept here, so this binder cannot end the
    // subscription.
    new ClickObservable(button).map(NoOpMapper2.INSTANCE).subscribe(bitmojiPopupView.clickObserver);
    TextView textView = (TextView) receiver.findViewById(R.id.bitmoji_create_button_label);
    Preconditions6.checkExpressionValueIsNotNull(textView, "this");
    textView.setText("");
  }


    public BitmojiCreateButtonBinder(DefaultBitmojiPopupView defaultBitmojiPopupView) {
        super(1);
        this.popupView = defaultBitmojiPopupView;
    }

    @Override
    public Object invoke(Object p1) {
        bindCreateButton((View) p1);
        return UnitValue.INSTANCE;
    }
}
