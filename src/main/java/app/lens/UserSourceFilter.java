package app.lens;

import com.belrorix.camerakit.internal.LogCategory;

public final class UserSourceFilter<T> implements Filter {
    public static final UserSourceFilter INSTANCE = new UserSourceFilter<>();

    @Override
    public final boolean test(Object obj) {
        NativeLog log = (NativeLog) obj;
        Preconditions6.checkParameterNotNull(log, "");
        return log.level == LogCategory.USER;
    }
}
