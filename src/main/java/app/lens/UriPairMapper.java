package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class UriPairMapper<T, R> implements Mapper2 {
    public final DefaultsHolder defaults;

    public UriPairMapper(DefaultsHolder defaultsHolder) {
        this.defaults = defaultsHolder;
    }

    @Override
    public Object apply(Object o) {
        Response2 response22 = (Response2) o;
        Preconditions6.checkNotNullParameter(response22, "");
        DefaultsHolder defaultsHolder = this.defaults;
        return new Pair2<>(((ContentUri) defaultsHolder).getUri(), response22);
    }
}
