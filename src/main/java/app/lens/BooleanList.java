package app.lens;

import java.util.RandomAccess;

public abstract class BooleanList extends BaseList<Boolean> implements RandomAccess, EventListener {
    public abstract void setValue(boolean z);
}
