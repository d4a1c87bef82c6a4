package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class AlphaStateMapper<T, R> implements Mapper2 {
    public static final AlphaStateMapper INSTANCE = new AlphaStateMapper();

    @Override
    public Object apply(Object o) {
        AbstractHelper state = (AbstractHelper) o;
        Preconditions6.checkNotNullParameter(state, "");
        FloatValue result;
        if (state instanceof LoadingState4) {
            result = ((LoadingState4) state).progress;
        } else {
            String expression;
            if (Preconditions6.areEqual(state, HiddenState.INSTANCE)) {
                result = FloatValue.just(0.0F);
                expression = "Flowable.just(0f)";
            } else {
                if (!Preconditions6.areEqual(state, NoOpState4.INSTANCE)) {
                    throw new vq8();
                }
                result = FloatValue.just(1.0F);
                expression = "Flowable.just(1f)";
            }
            Preconditions6.checkNotNullExpressionValue(result, expression);
        }
        return result;
    }

}
