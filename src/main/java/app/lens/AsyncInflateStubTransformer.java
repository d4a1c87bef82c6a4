package app.lens;

import android.content.Context;
import android.view.ViewStub;

import inflater.AsyncInflater;

public final class AsyncInflateStubTransformer<RV> implements StreamTransformer<ViewStub, RV> {
    public final int layoutResId;
    public final Class<RV> viewClass;
    public final boolean preInflate;
    public final ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory;
    public final boolean setUnre;
    public final boolean setUnpool;
    public final boolean stubFlag;

    public AsyncInflateStubTransformer(int layoutResId, Class<RV> viewClass, boolean preInflate,
            ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory, boolean setUnre, boolean setUnpool,
            boolean stubFlag) {
        Preconditions6.checkParameter(viewClass, "viewClass");
        Preconditions6.checkParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        this.layoutResId = layoutResId;
        this.viewClass = viewClass;
        this.preInflate = preInflate;
        this.asyncLayoutInflaterFactory = asyncLayoutInflaterFactory;
        this.setUnre = setUnre;
        this.setUnpool = setUnpool;
        this.stubFlag = stubFlag;
    }

    @Override
    public ObservableSource2<RV> transform(Observable<ViewStub> observable) {
        Preconditions6.checkParameter(observable, "upstream");
        Observable mapped = observable.switchMap(new ViewStubMapper<>(this));
        Preconditions6.checkExpression(mapped, "upstream.switchMap { vie…          }\n            }");
        return mapped;
    }
}
