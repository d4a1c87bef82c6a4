package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class VisibilityResolver<T, R> implements Mapper2 {
    public static final VisibilityResolver INSTANCE = new VisibilityResolver<>();

    @Override
    public Object apply(Object obj) {
        wq8 pair = (wq8) obj;
        Preconditions6.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
        SealedBase visibility = (SealedBase) pair.l;
        Boolean isWaitingForPermissions = (Boolean) pair.m;
        Preconditions6.checkExpressionNotNull(isWaitingForPermissions, "shouldHide");
        if (isWaitingForPermissions.booleanValue()) {
            return IgnoringIdentity.INSTANCE;
        }
        return visibility;
    }
}
