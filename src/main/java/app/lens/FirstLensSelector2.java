/*
 * Mapping function that takes a list, rejects a null list, and returns the list's first element
 * cast to RequestConfig.
 */
package app.lens;

import java.util.List;

public final class FirstLensSelector2<T, R> implements Function {

    public static final FirstLensSelector2 INSTANCE = new FirstLensSelector2<>();

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        Preconditions.checkParameterIsNotNull(it, "it");
        return (RequestConfig) CollectionUtils.first(it);
    }
}
