/*
 * Adds a view to the bound container, first applying the configured view id, then tells the
 * callback about the new view.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;
import app.lens.ViewContainerBinding;

public final class ViewAdder extends LambdaBase implements ParamFunction {
    public final ViewContainerBinding binding;
    public final ViewCallback listener;

    public ViewAdder(ViewContainerBinding viewContainerBinding, ViewCallback viewCallback) {
        super(1);
        this.binding = viewContainerBinding;
        this.listener = viewCallback;
    }

    public final void addView(View view) {
        Preconditions6.checkParameterNotNull(view, "view");
        int i = this.binding.spec.layout.viewId;
        // -1 means no id is configured, so the view keeps its existing id.
        if (i != -1) {
            view.setId(i);
        }
        this.binding.container.addView(view);
        // The callback runs only after the view has been added to the container.
        this.listener.onViewAdded(view);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        addView((View) obj);
        return UnitValue.INSTANCE;
    }
}
