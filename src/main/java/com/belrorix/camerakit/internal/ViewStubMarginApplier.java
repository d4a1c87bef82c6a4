/*
 * Gives a `ViewStub` wrap-content layout parameters with a bottom margin taken from a dimension
 * resource. The shared instance exposes this through the one-argument function interface and
 * returns the unit value.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.DimenIds;

import app.lens.Preconditions6;
import app.lens.UnaryFunction;
import app.lens.UnitValue;

public final class ViewStubMarginApplier extends LambdaBase implements UnaryFunction {
    public static final ViewStubMarginApplier INSTANCE = new ViewStubMarginApplier();

    public ViewStubMarginApplier() {
        super(1);
    }

    @Override
    public Object obj_invoke(Object obj) {
        applyBottomMargin((ViewStub) obj);
        return UnitValue.INSTANCE;
    }

    public final void applyBottomMargin(ViewStub viewStub) {
        Preconditions6.checkParameterIsNotNull(viewStub, "$receiver");
        // -2 is Android's WRAP_CONTENT for both width and height. Any layout parameters the stub
        // already had are replaced, so its other margins become 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        Context context2 = viewStub.getContext();
        Preconditions6.checkExpressionValueIsNotNull(context2, "context");
        // `getDimensionPixelSize` converts the dimension resource to a whole pixel count for the
        // stub's own context.
        marginLayoutParams.bottomMargin = context2.getResources().getDimensionPixelSize(DimenIds.viewStubBottomMargin);
        viewStub.setLayoutParams(marginLayoutParams);
    }
}
