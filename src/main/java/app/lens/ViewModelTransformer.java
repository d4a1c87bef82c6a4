package app.lens;

public final class ViewModelTransformer<T, R> implements Function {

    public final ImagePickerListBinder source;

    @Override
    public Object apply(Object viewModel) {
        Preconditions6.checkNotNullParameter((Observable) viewModel, "");
        return source.loading;
    }

    public ViewModelTransformer(ImagePickerListBinder source) {
        this.source = source;
    }
}
