/*
 * Lens list provider with no lenses: fetchLenses rejects null criteria, then returns the shared
 * FloatDefaultSource.EMPTY flowable regardless of the criteria passed.
 */
package app.lens;

import java.util.List;

public final class EmptyQueryProvider implements LensListProvider2 {
    /**
     * Stateless singleton; one instance serves every caller.
     */
    public static final EmptyQueryProvider INSTANCE = new EmptyQueryProvider();

    @Override
    public Flowable2<List<RequestConfig>> fetchLenses(BaseConfig4 queryCriteria) {
        Preconditions6.checkNotNullParameter(queryCriteria, "queryCriteria");
        // Reading the constant makes sure Flowable2 is initialized.
        int defaultSize = Flowable2.DEFAULT_SIZE;
        Flowable2 empty = FloatDefaultSource.EMPTY;
        Preconditions6.checkExpressionValueIsNotNull(empty, "Flowable.empty()");
        return empty;
    }
}
