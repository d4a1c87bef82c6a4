package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class LensStateComparator<T1, T2> implements PairPredicate {
    public static final LensStateComparator INSTANCE;

    @Override
    public boolean test(Object o, Object o1) {
        DefaultBase3 defaultBase3 = (DefaultBase3) o;
        DefaultBase3 defaultBase32 = (DefaultBase3) o1;
        Preconditions6.checkNotNullParameter(defaultBase3, "old");
        Preconditions6.checkNotNullParameter(defaultBase32, "new");
        boolean z = defaultBase3 instanceof AbstractBaseTask;
        boolean f;
        if (z) {
            f = defaultBase32 instanceof AbstractBaseTask;
        } else if (defaultBase3 instanceof AbsentValue) {
            f = Preconditions6.areEqual(defaultBase32, AbsentValue.INSTANCE);
        } else {
            throw new vq8();
        }
        return f;
    }

    static {
        INSTANCE = new LensStateComparator();
    }
}
