package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class UnsupportedDiffCallback<T1, T2> implements PairPredicate {
    public static final UnsupportedDiffCallback instance = new UnsupportedDiffCallback<>();

    @Override
    public boolean test(Object o, Object o1) {
        BaseRequest2 oldRequest = (BaseRequest2) o;
        BaseRequest2 newRequest = (BaseRequest2) o1;
        ol5.i(oldRequest, "old");
        ol5.i(newRequest, "new");
        throw new vq8();
    }
}
