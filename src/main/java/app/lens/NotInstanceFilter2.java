package app.lens;

public final class NotInstanceFilter2<T> implements Predicate {

    @Override
    public boolean test(Object value) {
        AbstractBaseHolder2 holder = (AbstractBaseHolder2) value;
        Preconditions6.checkNotNullParameter(holder, "");
        return !(holder instanceof HiddenState4);
    }

    public static final NotInstanceFilter2 INSTANCE = new NotInstanceFilter2<>();
}
