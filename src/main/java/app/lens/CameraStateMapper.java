/*
 * Maps a state: a LoadingState4 becomes an InProgressState carrying its progress, the NoOpState4
 * singleton becomes IdleState13, and anything else becomes EmptyState10.
 */
package app.lens;

public final class CameraStateMapper<T, R> implements Mapper2 {
    public static final CameraStateMapper INSTANCE = new CameraStateMapper();

    @Override
    public final Object apply(Object obj) {
        AbstractHelper state = (AbstractHelper) obj;
        Preconditions6.checkParameterIsNotNull(state, "it");
        if (state instanceof LoadingState4) {
            return new InProgressState(((LoadingState4) state).progress);
        }
        if (Preconditions6.areEqual(state, NoOpState4.INSTANCE)) {
            return IdleState13.INSTANCE;
        }
        return EmptyState10.INSTANCE;
    }
}
