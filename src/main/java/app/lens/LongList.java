package app.lens;

import java.util.RandomAccess;

public abstract class LongList extends AbstractListBase<Long> implements RandomAccess, PrimitiveCollection {

    public abstract long getLong(int index);

    public abstract void addLong(long x);

}
