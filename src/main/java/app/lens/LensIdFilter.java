package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LensIdFilter<T, R> implements xn5 {
    public final BaseConfig4 lensFilter;

    public LensIdFilter(BaseConfig4 lensCriteria) {
        this.lensFilter = lensCriteria;

    }

    @Override
    public Object a(Object obj) {
        List<RequestConfig> requests = (List) obj;
        Preconditions6.checkParameterNotNull(requests, "lenses");
        if (requests.isEmpty()) {
            return gs8.l;
        }
        List<RequestConfig> arrayList = new ArrayList<>();
        Iterator it = requests.iterator();
        while (true) {
            RequestConfig eachItem;
            while (it.hasNext()) {
                eachItem = (RequestConfig) it.next();
                if (Preconditions6.areEqual((LensId) eachItem.lensId, (LensId) ((LensIdCriteria) lensFilter).lensId)) {
                    arrayList.add(eachItem);
                }
            }
            return arrayList;
        }
    }
}
