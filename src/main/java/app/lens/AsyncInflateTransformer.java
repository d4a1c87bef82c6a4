package app.lens;

import android.content.Context;
import android.view.ViewGroup;

import inflater.AsyncInflater;

public final class AsyncInflateTransformer<RV> implements StreamTransformer<ViewGroup, RV> {
    public final int layoutResId;
    public final int viewId;
    public final Class<RV> viewClass;
    public final boolean preInflate;
    public final ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory;
    public final boolean setUnre;
    public final boolean setUnpool;

    public AsyncInflateTransformer(int layoutResId, int viewId, Class<RV> viewClass, boolean preInflate,
            ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory, boolean setUnre, boolean setUnpool) {
        Preconditions6.checkParameter(viewClass, "viewClass");
        Preconditions6.checkParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        this.layoutResId = layoutResId;
        this.viewId = viewId;
        this.viewClass = viewClass;
        this.preInflate = preInflate;
        this.asyncLayoutInflaterFactory = asyncLayoutInflaterFactory;
        this.setUnre = setUnre;
        this.setUnpool = setUnpool;
    }

    @Override
    public ObservableSource2<RV> transform(Observable<ViewGroup> observable) {
        Preconditions6.checkParameter(observable, "upstream");
        Observable mapped = observable.switchMap(new InflateMapper<>(this));
        Preconditions6.checkExpression(mapped, "upstream.switchMap { vie…          }\n            }");
        return mapped;
    }
}
