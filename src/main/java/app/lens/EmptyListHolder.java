/*
 * Holds one shared FloatValue made by FloatValue.just, created and null-checked once when the
 * class is initialized.
 */
package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.List;

public abstract class EmptyListHolder {
    public static final FloatValue<List<Object>> emptyListFlowable;

    static {
        FloatValue flowable = FloatValue.just(gs8.l);
        Preconditions6.checkNotNullExpressionValue(flowable, "Flowable.just(kotlin.collections.emptyList<Any>())");
        emptyListFlowable = flowable;
    }
}
