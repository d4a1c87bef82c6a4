package app.lens;

import android.view.View;
import android.view.ViewGroup;

import com.belrorix.camerakit.internal.ViewAdder;

import inflater.AsyncInflater;

public final class InflateListener implements AsyncInflater.InflateCallback {
    public final ViewAdder listener;

    public InflateListener(ViewAdder adder) {
        listener = adder;
    }

    @Override
    public final void onViewInflated(View view, int resId, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        this.listener.addView(view);
    }
}
