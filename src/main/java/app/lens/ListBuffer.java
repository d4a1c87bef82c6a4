package app.lens;

import com.belrorix.camerakit.internal.om;

public class ListBuffer<E> extends IndexedListIterator<E> {
    public final om<E> backing;

    public ListBuffer(om<E> list, int i) {
        super(list.size(), i);
        this.backing = list;
    }
}
