/*
 * Looks up the view with id LayoutResourceIds.container inside the host's parent on each invoke
 * and returns it as a ViewGroup; findViewById gives null when there is no match.
 */
package com.belrorix.camerakit.internal;

import android.view.ViewGroup;

import app.lens.NoParamFunction;
import app.lens.SubviewContainer;

import com.belrorix.camerakit.LayoutResourceIds;

public final class ContainerViewSupplier extends LambdaBase<ViewGroup> implements NoParamFunction<ViewGroup> {
    public final SubviewContainer host;

    public ContainerViewSupplier(SubviewContainer subviewContainer) {
        super(0);
        this.host = subviewContainer;
    }

    @Override // app.lens.NoParamFunction
    public final ViewGroup invoke() {
        return (ViewGroup) this.host.parent.findViewById(LayoutResourceIds.container);
    }
}
