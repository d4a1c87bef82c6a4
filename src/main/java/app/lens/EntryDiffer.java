package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class EntryDiffer<T1, T2> implements PairPredicate {

    public static final EntryDiffer INSTANCE = new EntryDiffer<>();

    @Override
    public boolean test(Object old, Object new_) {
        Preconditions6.checkNotNull((DefaultBase3) old, "old");
        Preconditions6.checkNotNull((DefaultBase3) new_, "new");
        if (old instanceof AbstractBaseTask) {
            return new_ instanceof AbstractBaseTask;
        }
        if (!(old instanceof AbsentValue)) {
            throw new vq8();
        }
        return Preconditions6.areEqual(new_, AbsentValue.INSTANCE);
    }
}
