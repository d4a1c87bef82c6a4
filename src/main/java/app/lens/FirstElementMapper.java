package app.lens;

import java.util.List;

public final class FirstElementMapper<T, R> implements Function<List<? extends RequestConfig>, RequestConfig> {
    public static final FirstElementMapper INSTANCE = new FirstElementMapper();

    @Override
    public RequestConfig apply(List<? extends RequestConfig> it) {
        Preconditions6.checkParameterNotNull(it, "");
        return (RequestConfig)it.get(0);
    }
}
