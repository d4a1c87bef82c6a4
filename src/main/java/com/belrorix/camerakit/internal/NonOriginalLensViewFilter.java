/*
 * Stateless predicate over views. It returns true for each view whose tag does not equal the
 * string ORIGINAL_LENS_TAG, so a filter using it keeps every other view.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class NonOriginalLensViewFilter extends LambdaBase implements ParamFunction {
	public static final NonOriginalLensViewFilter INSTANCE = new NonOriginalLensViewFilter();

	@Override
	public Object apply(Object value) {
		View view = (View) value;
		Preconditions6.checkNotNullParameter(view, "it");
		return !Preconditions6.areEqual(view.getTag(), "ORIGINAL_LENS_TAG");
	}

	public NonOriginalLensViewFilter() {
		super(1);
	}
}
