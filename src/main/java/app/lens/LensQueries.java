package app.lens;

import java.util.List;

public abstract class LensQueries {
    // Queries the lenses by id and maps the first non-empty result to its first lens.
    public static final Single2<RequestConfig> takeFirstQueryById(LensListProvider2 lensListProvider, LensId lensId) {
        QueryStream<List<RequestConfig>> query = lensListProvider.query(new LensIdCriteria(lensId));
        NonEmptyListPredicate4 predicate = NonEmptyListPredicate4.INSTANCE;
        FilterOperator filtered = new FilterOperator<>(query, predicate);
        // Takes element 0 of the filtered stream, with null given as the default.
        ElementAtSingle first = new ElementAtSingle<>(filtered, 0L, null);
        FirstItemMapper mapper = FirstItemMapper.INSTANCE;
        MappedSingle mapped = new MappedSingle<>(first, mapper);
        return mapped;
    }
}
