package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class LensListSorter implements ListTransform {
    @Override
    public Object apply(Object obj) {
        List<Lens2> list = (List) obj;
        Preconditions6.checkNotNullParameter(list, "source");
        ArrayList arrayList = new ArrayList();
        ArrayList<Lens2> arrayList2 = new ArrayList<>();
        for (Object obj2 : list) {
            if (((Lens2) obj2).position != -1) {
                arrayList2.add((Lens2) obj2);
            }
        }
        Iterable<Lens2> sortedWith = CollectionSorting.sortedWith(arrayList2, new ByFieldComparator());
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : list) {
            if (((Lens2) obj3).position == -1) {
                arrayList3.add(obj3);
            }
        }
        arrayList.addAll(arrayList3);
        // Positioned lenses are inserted at their index, clamped to the current size
        for (Lens2 lensInfo : sortedWith) {
            arrayList.add(Math.min(lensInfo.position, arrayList.size()), lensInfo);
        }
        return arrayList;
    }
}
