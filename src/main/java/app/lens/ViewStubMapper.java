package app.lens;

import android.view.ViewStub;

public final class ViewStubMapper<T, R> implements xn5 {
    public final AsyncInflateStubTransformer source;

    @Override
    public Object a(Object o) {
        ViewStub stub = (ViewStub) o;
        ol5.i(stub, "viewStub");
        return ty6.I(new InflateOnSubscribe<>(this, stub));
    }

    public ViewStubMapper(AsyncInflateStubTransformer asyncInflateStubTransformer) {
        this.source = asyncInflateStubTransformer;
    }
}
