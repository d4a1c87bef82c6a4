package app.lens;

public final class ModelMapper5<T, R> implements Function {
    public final EditButtonTransformer owner;

    public ModelMapper5(EditButtonTransformer owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        ShowStateBase model = (ShowStateBase) obj;
        Preconditions6.checkNotNull(model, "model");
        return this.owner.showEditButton.map(new ModelSelector<>(model));
    }
}
