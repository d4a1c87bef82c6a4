package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class AvatarBuilderMapper<T, R> implements Function {
    public static final AvatarBuilderMapper INSTANCE = new AvatarBuilderMapper<>();

    @Override
    public Object apply(Object obj) {
        BaseInternalEntity baseInternalEntity;
        wq8 pair = (wq8) obj;
        Preconditions6.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
        boolean booleanValue = ((Boolean) pair.l).booleanValue();
        Boolean bool = (Boolean) pair.m;
        if (booleanValue) {
            return NoOpState2.instance;
        }
        Preconditions6.checkExpressionNotNull(bool, "isAvatarWebBuilderEnabled");
        if (bool.booleanValue()) {
            baseInternalEntity = WebBuilderState.instance;
        } else {
            baseInternalEntity = EmptyEffect.instance;
        }
        return baseInternalEntity;
    }
}
