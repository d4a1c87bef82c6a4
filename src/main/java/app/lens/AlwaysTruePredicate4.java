package app.lens;

public final class AlwaysTruePredicate4 implements Predicate<Object> {
    @Override
    public boolean test(Object t) {
        return true;
    }
}
