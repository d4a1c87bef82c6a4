package app.lens;

import java.util.List;

public final class ListFirstMapper<T, R> implements Function {

    public static final ListFirstMapper INSTANCE = new ListFirstMapper();

    @Override
    public final Object apply(Object o) {
        List list = (List) o;
        Preconditions6.checkNotNullParameter(list, "");
        return (ListEntry) CollectionHelpers.first(list);
    }
}
