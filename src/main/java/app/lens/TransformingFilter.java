/*
 * Applies a filter to each FilterRequest after passing it through a transformer. fetch and resolve
 * transform the request synchronously and return the Boolean from the applicator's filter.
 * fetchAsync builds the same steps as a Single that maps through FilterResultMapper, and observe
 * exposes that Single as an Observable. emptyAfterDelay returns the shared empty observable
 * whatever the timeout. Equality, hashing and the string form use only the applicator and the
 * transformer.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class TransformingFilter implements LensResolver {

    public final FilterApplicator filterApplicator;

    public final Transformer3<FilterRequest, FilterRequest> transformer;

    public TransformingFilter(FilterApplicator filterApplicator, Transformer3<FilterRequest, FilterRequest> transformer) {
        Preconditions6.checkNotNull(filterApplicator, "filterApplicator");
        Preconditions6.checkNotNull(transformer, "transformer");
        this.filterApplicator = filterApplicator;
        this.transformer = transformer;
    }

    @Override
    public Observable2<Statistic> emptyAfterDelay(long timeout, TimeUnit timeUnit) {
        Preconditions6.checkNotNull(timeUnit, "timeUnit");
        Preconditions6.checkNotNull(timeUnit, "timeUnit");
        Observable2 empty = EmptyObservable.INSTANCE;
        Preconditions6.checkResult(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public Object fetch(Object request) {
        FilterRequest input = (FilterRequest) request;
        Preconditions6.checkNotNull(input, "input");
        // blockingGet makes fetch wait on the calling thread for the transformer's single result
        // before filtering.
        FilterRequest transformedInput = (FilterRequest) Single2.just(input).compose(this.transformer).blockingGet();
        // The filter is fetched again on every call rather than stored. If the applicator later
        // returns a different filter, later requests use it.
        LensResolver<FilterRequest, Boolean> filter = this.filterApplicator.getFilter();
        Preconditions6.checkResult(transformedInput, "transformedInput");
        return (Boolean) filter.fetch(transformedInput);
    }

    @Override
    public Single2 fetchAsync(Object request) {
        FilterRequest input = (FilterRequest) request;
        Preconditions6.checkNotNull(input, "input");
        // Nothing runs until the Single is subscribed. The mapper is given this instance and
        // receives each transformed request.
        Single2 single = Single2.just(input).compose(this.transformer).map(new FilterResultMapper<>(this));
        Preconditions6.checkResult(single, "Single.just(input)\n     \u2026      }\n                }");
        return single;
    }

    @Override
    public Observable2 observe(Object request) {
        FilterRequest input = (FilterRequest) request;
        Preconditions6.checkNotNull(input, "input");
        // Builds on fetchAsync, so observe and fetchAsync share one transform-then-filter path.
        Observable2 observable = fetchAsync(input).toObservable();
        Preconditions6.checkResult(observable, "toSingle(input).toObservable()");
        return observable;
    }

    @Override
    public Object resolve(Object request) {
        FilterRequest input = (FilterRequest) request;
        Preconditions6.checkNotNull(input, "input");
        // Delegates to fetch, so resolve waits in the same way and returns the same Boolean.
        return (Boolean) fetch(input);
    }

    @Override
    public final String toString() {
        return "ApplyFilterWithTransformer(filterApplicator=" + this.filterApplicator + ", transformer=" + this.transformer + ")";
    }

    @Override
    public final int hashCode() {
        FilterApplicator filterApplicator = this.filterApplicator;
        int i = 0;
        // Multiplies the first hash by 31 and adds the second, with a null field counting as 0.
        // With both fields null, the hash is 0.
        int hashCode = (filterApplicator != null ? filterApplicator.hashCode() : 0) * 31;
        Transformer3<FilterRequest, FilterRequest> transformer3 = this.transformer;
        if (transformer3 != null) {
            i = transformer3.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the other object must be a TransformingFilter
        // with an equal applicator and an equal transformer.
        if (this != obj) {
            if (obj instanceof TransformingFilter) {
                TransformingFilter transformingFilter = (TransformingFilter) obj;
                if (Preconditions6.areEqual(this.filterApplicator, transformingFilter.filterApplicator)) {
                    if (Preconditions6.areEqual(this.transformer, transformingFilter.transformer)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
