package app.lens;

import java.util.List;

public final class ListIdentity implements ListTransform {
    public static final ListIdentity INSTANCE = new ListIdentity();

    @Override // app.lens.ListTransform
    public final Object apply(Object obj) {
        List list = (List) obj;
        Preconditions6.checkNotNull(list, "list");
        return list;
    }
}
