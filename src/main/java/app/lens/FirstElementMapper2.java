package app.lens;

import java.util.List;

public final class FirstElementMapper2<T, R> implements Function {
    public static final FirstElementMapper2 INSTANCE = new FirstElementMapper2();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Preconditions6.checkParameterNotNull(list, "");
        return (ResultItem) list.get(0);
    }
}
