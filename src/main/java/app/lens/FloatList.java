package app.lens;

import java.util.RandomAccess;

public abstract class FloatList extends ListBase<Float> implements RandomAccess, EventListener {
    public abstract void addFloat(float f);
}
