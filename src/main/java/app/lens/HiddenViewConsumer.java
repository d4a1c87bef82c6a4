package app.lens;

import android.view.View;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class HiddenViewConsumer implements LensResultConsumer {
    public final View view;

    @Override
    public void accept(Object value) {
        BaseConfig2 model = (BaseConfig2) value;
        Preconditions6.checkParameterIsNotNull(model, "model");
        if (Preconditions6.areEqual(model, EmptyAction6.INSTANCE)) {
            this.view.setVisibility(8);
            return;
        }
        throw new UnknownResultException();
    }

    public HiddenViewConsumer(View view) {
        Preconditions6.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
