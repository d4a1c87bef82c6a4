package app.lens;

public final class InstanceOfPredicate5<T> implements Predicate {
    public static final InstanceOfPredicate5 INSTANCE = new InstanceOfPredicate5();

    @Override
    public boolean test(Object obj) {
        AbstractBaseState2 lensEditorState = (AbstractBaseState2) obj;
        Preconditions6.checkNotNull(lensEditorState, "");
        return lensEditorState instanceof ActivateLoadingState;
    }
}
