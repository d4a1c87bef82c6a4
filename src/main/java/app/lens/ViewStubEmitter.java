package app.lens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.internal.SafeObserver;

public final class ViewStubEmitter<T> implements ThrowingConsumer<ViewStub> {
    public final ViewGroupEventMapper config;
    public final ViewGroup parent;

    public ViewStubEmitter(ViewGroupEventMapper inputAttribute, ViewGroup parent) {
        this.config = inputAttribute;
        this.parent = parent;
    }

        @Override
    public final void subscribe(TypedStream<ViewStub> emitter) {
        Checks.checkNotNullParameter(emitter, "emitter");
        View view = this.parent;
        Checks.checkNotNullExpressionValue(view, "viewGroup");
        int i = this.config.factory.stubId;
        View runnable = null;
        // a failed lookup falls through to creating a new stub
        try {
            runnable = view.findViewById(i);
        } catch (Exception exception) {
        }
        ViewStub viewStub = (ViewStub) runnable;
        if (viewStub == null) {
            ViewGroup viewGroup = this.parent;
            Checks.checkNotNullExpressionValue(viewGroup, "viewGroup");
            Context context = viewGroup.getContext();
            ViewStub viewStub2 = new ViewStub(context);
            viewStub2.setId(this.config.factory.stubId);
            viewStub2.setInflatedId(this.config.factory.inflatedId);
            this.config.factory.onStubCreated.accept(viewStub2);
            this.parent.addView(viewStub2, this.config.factory.layoutParams);
            viewStub = viewStub2;
        }
        ((SafeObserver) emitter).a(viewStub);
    }
}
