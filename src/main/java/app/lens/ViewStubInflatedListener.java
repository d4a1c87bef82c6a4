package app.lens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.internal.q01;

import m.a_2;

public final class ViewStubInflatedListener implements a_2.e_2 {

    public final ViewStubHolder holder;

    public final int viewId;
    public final q01 callback;

    public ViewStubInflatedListener(ViewStubHolder holder, int viewId, q01 callback) {
        this.holder = holder;
        this.viewId = viewId;
        this.callback = callback;
    }

    @Override
    public final void a(View inflatedView, int resId, ViewGroup viewGroup) {
        ViewGroup.LayoutParams layoutParams;
        Preconditions6.checkNotNullParameter(inflatedView, "inflatedView");
        if (viewGroup == null) {
            return;
        }
        Preconditions6.checkNotNullExpressionValue(viewGroup, "");
        int id = this.viewId;
        if (id != -1) {
            inflatedView.setId(id);
        }
        // Put the inflated view where the stub sits.
        int stubIndex = viewGroup.indexOfChild(this.holder.viewStub);
        ViewStubHolder holder = this.holder;
        if (holder.inflater.options.useInflatedLayoutParams) {
            layoutParams = inflatedView.getLayoutParams();
        } else {
            ViewStub viewStub = holder.viewStub;
            Preconditions6.checkNotNullExpressionValue(viewStub, "viewStub");
            layoutParams = viewStub.getLayoutParams();
        }
        if (layoutParams != null) {
            viewGroup.addView(inflatedView, stubIndex, layoutParams);
        } else {
            viewGroup.addView(inflatedView, stubIndex);
        }
        this.callback.a(inflatedView);
    }
}
