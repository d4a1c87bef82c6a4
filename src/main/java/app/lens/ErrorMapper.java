package app.lens;

import com.belrorix.camerakit.internal.FallbackValue;

public final class ErrorMapper<T, R> implements Mapper {
    public static final ErrorMapper INSTANCE = new ErrorMapper<>();

    @Override
    public final Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Throwable) obj, "");
        return FallbackValue.DEFAULT;
    }
}
