/*
 * Supplier that hides the given info card button view each time it is called and returns
 * UnitValue; repeated calls leave the view hidden.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.infocardbutton.DefaultInfoCardButtonView;

import app.lens.UnitValue;
import app.lens.ValueSupplier;

public final class InfoCardButtonHider extends LambdaBase implements ValueSupplier {
    public final DefaultInfoCardButtonView view;

    @Override
    public Object get() {
        // 8 is View.GONE
        this.view.setVisibility(8);
        return UnitValue.INSTANCE;
    }

    public InfoCardButtonHider(DefaultInfoCardButtonView defaultInfoCardButtonView) {
        super(0);
        this.view = defaultInfoCardButtonView;
    }
}
