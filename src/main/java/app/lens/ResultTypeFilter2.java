package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.Set;

public final class ResultTypeFilter2<T, R> implements xn5 {
    public final LensSourceSubscriptionController holder;

    public ResultTypeFilter2(LensSourceSubscriptionController holder) {
        this.holder = holder;
    }

    @Override
    public Object a(Object obj) {
        AbstractStateBase result = (AbstractStateBase) obj;
        Preconditions6.checkParameterNotNull(result, "result");
        Set<com.belrorix.camerakit.internal.il1> contentSources = this.holder.component.enabledSources;
        com.belrorix.camerakit.internal.il1 source;
        if (result instanceof OrganicResult) {
            source = com.belrorix.camerakit.internal.il1.ORGANIC;
        } else if (result instanceof CreateState) {
            source = com.belrorix.camerakit.internal.il1.CREATIVE;
        } else {
            throw new vq8();
        }
        return contentSources.contains(source);
    }
}
