package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.Iterator;

public final class IndexMapper<T, R>
implements Mapper2 {
    public static final IndexMapper INSTANCE;

    static {
        IndexMapper indexMapper;
        INSTANCE = indexMapper = new IndexMapper();
    }

    @Override
    public Object apply(Object object) {
        ShownState2 state = (ShownState2)object;
        Preconditions6.checkNotNullParameter(state, "result");
        Iterator<ComponentFactory4> iterator = state.medias.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Preconditions6.areEqual(iterator.next().createPrimary(), state.selectedMediaId)) {
                break;
            }
            index++;
        }
        Integer boxedIndex = index;
        return new wq8<>(state, boxedIndex);
    }
}
