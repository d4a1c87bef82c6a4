package app.lens;

import com.belrorix.camerakit.internal.de4;
import com.belrorix.camerakit.internal.wq8;

import java.util.ArrayList;
import java.util.List;

public final class EnabledItemsFilter<T, R> implements Mapper2 {
    public static final EnabledItemsFilter INSTANCE = new EnabledItemsFilter<>();

    @Override
    public Object apply(Object obj) {
        List list;
        wq8 pair = (wq8) obj;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        List list2 = (List) pair.l;
        if (((de4) pair.m) == de4.DEFAULT) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : list2) {
                if (((RequestConfig) obj2).options.enabled) {
                    arrayList.add(obj2);
                }
            }
            list = arrayList;
        } else {
            list = list2;
        }
        return list;
    }
}
