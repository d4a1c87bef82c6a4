package app.lens;

import com.belrorix.lenses.camera.cta.expanded.DefaultExpandedCtaView;

public final class CtaViewSelector<T, R> implements Function {
    
    public static final CtaViewSelector INSTANCE = new CtaViewSelector<>();

    @Override
    public Object apply(final Object value) {
        final ExpandedCtaHolder holder = (ExpandedCtaHolder) value;
        Preconditions6.checkNotNull(holder, "");
        return ((DefaultExpandedCtaView) holder).clicks;
    }
}
