package app.lens;

import java.util.List;

public final class FirstItemExtractor<T, R> implements Function {
    public static final FirstItemExtractor INSTANCE = new FirstItemExtractor();

    @Override
    public Object a(Object o) {
        List list = (List) o;
        Preconditions6.checkNotNull(list, "");
        return (RequestConfig) Lists.getFirst(list);
    }
}
