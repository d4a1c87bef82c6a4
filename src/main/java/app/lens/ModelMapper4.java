/*
 * Stateless stream transformer that maps each upstream ContentModel through
 * ContentPreviewFilter.INSTANCE and returns the mapped stream. Both the upstream and the map
 * result are checked for null.
 */
package app.lens;

public final class ModelMapper4 implements StreamTransformer<ContentModel, ContentModel> {
    public static final ModelMapper4 INSTANCE = new ModelMapper4();

    public ModelMapper4() {
    }

    public final ObservableSource2<ContentModel> apply(Observable<ContentModel> observable) {
        Preconditions6.checkNotNullParameter(observable, "upstream");
        Observable mapped = observable.map(ContentPreviewFilter.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(mapped, "upstream.map { model ->\n\u2026    model\n        }\n    }");
        return mapped;
    }
}
