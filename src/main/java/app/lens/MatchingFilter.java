/*
 * Filters a list of request configs down to those whose lens id equals the selector's, returning a
 * new list that keeps input order.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class MatchingFilter<T, R> implements Function {
    public final BaseConfig4 selector;

    @Override
    public Object apply(Object obj) {
        Iterable inputList = (List) obj;
        Preconditions6.checkParameterIsNotNull(inputList, "it");
        ArrayList destination = new ArrayList<>();
        for (Object element : inputList) {
            RequestConfig config = (RequestConfig) element;
            // An empty input gives an empty list; an element that is not a RequestConfig, or a
            // selector that is not LensIdCriteria, throws on the cast.
            if (Preconditions6.areEqual(config.lensId, ((LensIdCriteria) this.selector).lensId)) {
                destination.add(element);
            }
        }
        return destination;
    }

    public MatchingFilter(BaseConfig4 selector) {
        this.selector = selector;
    }
}
