package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class ConditionalLensMapper<T, R> implements Mapper2 {
    public static final ConditionalLensMapper INSTANCE = new ConditionalLensMapper<>();

    @Override public Object apply(Object obj) {
        wq8 pair = (wq8)obj;
        Preconditions6.checkParameterIsNotNull(pair, "<name for destructuring parameter 0>");
        ItemSelectedEvent2 itemSelectedEvent = (ItemSelectedEvent2)pair.l;
        boolean leadsRendering = ((Boolean)pair.m).booleanValue();
        return leadsRendering ? Observable2.just(itemSelectedEvent) : EmptyObservable3.EMPTY;
    }
}
