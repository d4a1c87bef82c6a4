/*
 * Holds one shared stream built from the EMPTY state once at class load and reused by every
 * caller.
 */
package app.lens;

public abstract class DeactivatedStates {
    public static final Observable2<EmptyState9> DEACTIVATED;

    static {
        Observable2<EmptyState9> deactivated = Observable2.k0(EmptyState9.EMPTY);
        Preconditions6.g(deactivated, "Observable.just(Result.Deactivated)");
        DEACTIVATED = deactivated;
    }
}
