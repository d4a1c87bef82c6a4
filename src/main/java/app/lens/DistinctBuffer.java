package app.lens;

import com.belrorix.camerakit.internal.DefaultDispatcher;

import java.util.List;

public final class DistinctBuffer<T, R> implements Function {
    
    public static final DistinctBuffer INSTANCE = new DistinctBuffer<>();

    @Override
    public Object apply(final Object value) {
        final List buffered = (List) value;
        Preconditions6.checkNotNull(buffered, "buffered");
        List result;
        if (buffered.isEmpty()) {
            result = DefaultDispatcher.EMPTY;
        } else {
            final List copy = Collections2.copy(buffered);
            Preconditions6.checkNotNull(copy, "$this$distinct");
            result = Collections3.toList(Collections3.distinct(copy));
        }
        return result;
    }
}
