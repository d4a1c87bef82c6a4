package app.lens;

public final class ModelToValueMapper<T, R> implements Function {

    public static final ModelToValueMapper INSTANCE = new ModelToValueMapper<>();

    @Override
    public Object apply(Object obj) {
        final LensCore model = (LensCore) obj;

        Preconditions6.checkNotNullParameter(
                model,
                "");

        return model.getState().getValue();
    }
}
