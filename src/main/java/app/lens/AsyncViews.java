package app.lens;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import inflate.AsyncInflater;

public final class AsyncViews {
    public static final <RV> StreamTransformer<ViewStub, RV> createAsyncViewStub(int viewId, Class<RV> viewClass,
            boolean prepareAheadOfTime,
            ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory, boolean z4, boolean z5, boolean z6) {
        Preconditions6.checkNotNullParameter(viewClass, "viewClass");
        Preconditions6.checkNotNullParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        return new AsyncInflateStubTransformer<>(viewId, viewClass, prepareAheadOfTime, asyncLayoutInflaterFactory, z4, z5, z6);
    }

    public static final <RV extends View> Observable2<RV> bindView(int viewId, Observable2<?> masterView) {
        Preconditions6.checkNotNullParameter(masterView, "parentView");
        Observable2 result = masterView.cast(View.class).switchMap(new FindViewByIdFunction(viewId));
        Preconditions6.checkNotNullExpressionValue(result, "parentView\n            .\u2026empty<RV>()\n            }");
        return result;
    }

    static {
        new AsyncViews();
    }
}
