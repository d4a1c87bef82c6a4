package app.lens;

import java.util.List;

public final class AssetListToObservable<T, R> implements Mapper2 {
    public static final AssetListToObservable INSTANCE = new AssetListToObservable<>();
    
    @Override public Object apply(Object obj) {
        List list = (List)obj;
        Preconditions6.checkParameterIsNotNull(list, "assets");
        Observable2 source = Observable2.fromIterable(list);
        return source;
    }
}
