package app.lens;

import com.belrorix.camerakit.internal.Optional;

public final class LensAttributeFilter<T> implements Predicate {
    public static final LensAttributeFilter instance = new LensAttributeFilter<>();

    @Override
    public boolean test(Object obj) {
        Optional optional = (Optional) obj;
        Preconditions6.checkNotNull(optional, "");
        return OptionalFlags.isPresentAndEnabled(optional);
    }
}
