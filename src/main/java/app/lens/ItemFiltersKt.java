package app.lens;

import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.vq8;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemFiltersKt {
    public static final List<Lens2> filterAvailable(List<Lens2> list) {
        ArrayList arrayList = new ArrayList();
        for (Lens2 lens2 : list) {
            if (lens2.status.isAvailable()) {
                arrayList.add(lens2);
            }
        }
        return arrayList;
    }

    public static final List filterAvailableFromProducer(Producer producer) {
        if (producer instanceof ResultsBase) {
            return filterAvailable(((ResultsBase) producer).getSecondaryItems());
        }
        return gs8.l;
    }

    public static final boolean hasOnlyAvailable(ResultsBase resultsBase) {
        ArrayList arrayList = (ArrayList) filterUnavailable(resultsBase.getLazyItems());
        return arrayList.isEmpty() && !((ArrayList) filterAvailable(resultsBase.getLazyItems())).isEmpty();
    }

    public static final List<Lens2> filterUnavailable(List<Lens2> list) {
        ArrayList arrayList = new ArrayList();
        for (Lens2 lens2 : list) {
            if (!lens2.status.isAvailable()) {
                arrayList.add(lens2);
            }
        }
        return arrayList;
    }

    public static final ResultsBase withUnavailableFiltered(ResultsBase resultsBase) {
        ResultsBase resultsBase2;
        if (resultsBase instanceof ResultsWithLenses) {
            resultsBase2 = ResultsWithLenses.copy$default((ResultsWithLenses) resultsBase, filterUnavailable(resultsBase.getSecondaryItems()), null, null, null, null, 30, null);
        } else if (resultsBase instanceof WithSelectedLens) {
            resultsBase2 = WithSelectedLens.copy$default((WithSelectedLens) resultsBase, null, filterUnavailable(resultsBase.getSecondaryItems()), null, null, null, null, 61, null);
        } else if (resultsBase instanceof SelectedResults) {
            resultsBase2 = SelectedResults.copy$default((SelectedResults) resultsBase, null, filterUnavailable(resultsBase.getSecondaryItems()), null, null, null, null, 61, null);
        } else {
            throw new vq8();
        }
        return resultsBase2;
    }
}
