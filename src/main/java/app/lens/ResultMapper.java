package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ResultMapper<T, R> implements Function {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
    }

    @Override
    public Object apply(Object input) {
        AbstractBaseEntity result = (AbstractBaseEntity) input;
        NullChecks.checkNotNull(result, "result");
        if (NullChecks.isEqual(result, VisibleResult.INSTANCE)) {
            return new VisibleWindow(Rectangle.EMPTY);
        }
        if (NullChecks.isEqual(result, IgnoredResult.INSTANCE)) {
            return IgnoreAction.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
