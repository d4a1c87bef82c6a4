package app.lens;

public final class AlwaysTruePredicate<T> implements ItemFilter {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate<>();

    @Override
    public boolean test(Object obj) {
        AbstractStateBase state = (AbstractStateBase) obj;
        Preconditions6.checkNotNullParameter(state, "");
        return true;
    }
}
