package app.lens;

public final class GalleryButtonTransformer implements StreamTransformer<ShowStateBase, ShowStateBase> {

    public final Observable2<Boolean> showPickFromGalleryButton;

    @Override
    public ObservableSource2<ShowStateBase> transform(Observable2<ShowStateBase> observable2) {
        Preconditions6.checkNotNullParameter(observable2, "upstream");
        Observable2 switched = observable2.switchMap(new ModelSwitchMapper<>(this));
        Preconditions6.checkNotNullExpressionValue(switched, "upstream.switchMap { mod\u2026}\n            }\n        }");
        return switched;
    }

    public GalleryButtonTransformer(Observable2<Boolean> showPickFromGalleryButton) {
        Preconditions6.checkNotNullParameter(showPickFromGalleryButton, "showPickFromGalleryButton");
        this.showPickFromGalleryButton = showPickFromGalleryButton;
    }
}
