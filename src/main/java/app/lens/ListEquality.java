package app.lens;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class ListEquality {

    public static boolean listEquals(List<?> first, Object second) {
        if (second == first) {
            return true;
        }

        if (!(second instanceof List)) {
            return false;
        }

        List<?> otherList = (List<?>) second;

        int size = first.size();
        if (size != otherList.size()) {
            return false;
        }

        if (otherList instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!EqualityUtils.areEqual(first.get(i), otherList.get(i))) {
                    return false;
                }
            }
            return true;
        }

        Iterator<?> it1 = first.iterator();
        Iterator<?> it2 = otherList.iterator();

        while (it1.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            if (!EqualityUtils.areEqual(it1.next(), it2.next())) {
                return false;
            }
        }

        return !it2.hasNext();
    }
}
