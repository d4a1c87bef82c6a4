/*
 * Deferred UI action that, when run, sets the visibility of the button view's attribution view to
 * the value 8 and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.lenses.camera.infocardbutton.DefaultInfoCardButtonView;

import app.lens.NoArgFunction;
import app.lens.Rectangle;
import app.lens.UnitValue;

public final class InfoCardHider extends LambdaBase implements NoArgFunction {
	public final DefaultInfoCardButtonView view;

	@Override
	public Object get() {
		DefaultInfoCardButtonView.getAttributionView(this.view).setVisibility(8);
		return UnitValue.INSTANCE;
	}

	public InfoCardHider(final DefaultInfoCardButtonView view, final Rectangle bounds) {
		super(0);
		this.view = view;
	}
}
