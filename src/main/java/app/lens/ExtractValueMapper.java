/*
 * Maps a picker model to its event stream by casting to ImagePickerPresenter, so other models
 * throw ClassCastException.
 */
package app.lens;

public final class ExtractValueMapper<T, R> implements Function<PickerModel, Observable2<Clock>> {
    public static final ExtractValueMapper INSTANCE = new ExtractValueMapper();

    @Override
    public Observable2<Clock> apply(PickerModel it) {
        Preconditions6.checkNotNullParameter(it, "it");

        return ((ImagePickerPresenter) it).events;
    }
}
