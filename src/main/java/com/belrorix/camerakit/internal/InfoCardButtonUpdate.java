/*
 * No-argument update that, when invoked, makes the held info-card button view's attribution view
 * visible, puts the captured text into it, and returns the Unit singleton as its result.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.infocardbutton.DefaultInfoCardButtonView;

import app.lens.Rectangle;
import app.lens.UnitValue;
import app.lens.NoArgFunction;

public final class InfoCardButtonUpdate extends LambdaBase implements NoArgFunction {
    public final DefaultInfoCardButtonView buttonView;
    public final CharSequence text;

    public InfoCardButtonUpdate(CharSequence charSequence, DefaultInfoCardButtonView defaultInfoCardButtonView, Rectangle rectangle, String primaryText, String secondaryText, boolean enabled) {
        super(0);
        this.text = charSequence;
        this.buttonView = defaultInfoCardButtonView;
    }

    @Override
    public final Object invoke() {
        // Visibility is set before the text, and each call fetches the attribution view again
        // through getAttributionView.
        DefaultInfoCardButtonView.getAttributionView(this.buttonView).setVisibility(0);
        DefaultInfoCardButtonView.getAttributionView(this.buttonView).setText(this.text);
        return UnitValue.INSTANCE;
    }
}
