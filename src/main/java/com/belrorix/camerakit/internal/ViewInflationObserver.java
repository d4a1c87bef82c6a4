/*
 * Handles a view that has just been inflated for a stream. It records a trace counter for the view
 * id, makes the view visible if asked, and arranges for it to be hidden when the emitter is
 * disposed if asked. It then emits the view cast to the requested class. The last two steps are
 * skipped once the emitter is disposed.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import app.lens.Disposable;
import app.lens.Disposables;
import app.lens.HideViewRunnable;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TraceCompat2;
import app.lens.TypedStream;
import app.lens.UnitValue;
import app.lens.ViewSource;

public final class ViewInflationObserver extends LambdaBase implements ParamFunction {
    public final ViewSource source;
    public final int viewId;
    public final TypedStream emitter;

    public ViewInflationObserver(ViewSource source, String str, int viewId, TypedStream emitter) {
        super(1);
        this.source = source;
        this.viewId = viewId;
        this.emitter = emitter;
    }

    public final void onViewInflated(View view) {
        Preconditions6.checkParameterIsNotNull(view, "view");
        TraceCompat2.setTraceCounter("ViewObservables#inflateToViewStub", this.viewId);
        if (this.source.request.options.showOnInflate) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
        if (this.source.request.options.hideOnDispose) {
            TypedStream emitter = this.emitter;
            Preconditions6.checkExpressionValueIsNotNull(emitter, "emitter");
            if (!((CreateEmitter) emitter).isDisposed()) {
                TypedStream emitter2 = this.emitter;
                Disposable disposable = Disposables.fromAction(new HideViewRunnable(view));
                // The hide action is set once on the emitter, so disposing the emitter hides the
                // view.
                DisposableHelper.setOnce((CreateEmitter) emitter2, disposable);
            }
        }
        TypedStream emitter3 = this.emitter;
        Preconditions6.checkExpressionValueIsNotNull(emitter3, "emitter");
        if (!((CreateEmitter) emitter3).isDisposed()) {
            TypedStream emitter4 = this.emitter;
            // The cast throws ClassCastException if the view is not of the requested class, before
            // anything is emitted.
            Object cast = this.source.request.options.viewClass.cast(view);
            Preconditions6.checkNotNull(cast);
            ((CreateEmitter) emitter4).onNext(cast);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onViewInflated((View) obj);
        return UnitValue.INSTANCE;
    }
}
