package app.lens;

import com.belrorix.camerakit.internal.Optional;

public final class ActiveFilter<T> implements Predicate {
    public static final ActiveFilter INSTANCE = new ActiveFilter<>();

    @Override
    public boolean test(Object obj) {
        Optional result = (Optional) obj;
        Intrinsics.checkNotNullParameter(result, "");
        return !result.isPresent();
    }
}
