package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.ArrayList;
import java.util.List;

public final class LensPriorityFilter<T, R> implements Function {
    public final List lenses;

    public LensPriorityFilter(List list) {
        this.lenses = list;
    }

    @Override
    public Object apply(Object obj) {
        Object result;
        LensPriority lensPriority = (LensPriority) obj;
        Preconditions6.checkParameterNotNull(lensPriority, "priority");
        if (lensPriority instanceof SelectedLensState) {
            List<RequestConfig> list = this.lenses;
            Preconditions6.checkValueNotNull(list, "lenses");
            ArrayList arrayList = new ArrayList();
            for (RequestConfig requestConfig : list) {
                if (Preconditions6.areEqual(((SelectedLensState) lensPriority).selectedId, requestConfig.id)) {
                    arrayList.add(requestConfig);
                }
            }
            result = arrayList;
        } else {
            result = gs8.l;
        }
        return result;
    }
}
