package app.lens;

import com.belrorix.camerakit.internal.HexagonLoaderProvider;
import com.belrorix.camerakit.internal.Optional;

public final class SkeletonLibraryStatusProvider implements Tag {
    public final ValueHolder status = LazyFactory.createLazyDefault(HexagonLoaderProvider.INSTANCE);

    public SkeletonLibraryStatusProvider() {
    }

    public Optional<Boolean> getApplyStatus() {
        Optional<Boolean> applyStatus = SkeletonLibraryState.applyStatus;
        Preconditions6.checkExpressionValueIsNotNull(applyStatus, "skelLibraryApplyStatus");
        return applyStatus;
    }
}
