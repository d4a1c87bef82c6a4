/*
 * Maps the two known base states to their listener singletons.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class StateMapper2<T, R> implements Function<AbstractBase14, EmptyListener> {
    public static final StateMapper2 INSTANCE = new StateMapper2();

    @Override
    public final EmptyListener apply(AbstractBase14 it) {
        Preconditions6.checkNotNullParameter(it, "it");
        // Compared by equality: EmptyStateHolder3 maps to EmptyAction5 and SecondaryStateHolder
        // maps to DefaultEmptyState4, and anything else throws UnknownResultException.
        if (Preconditions6.areEqual(it, EmptyStateHolder3.INSTANCE)) {
            return EmptyAction5.INSTANCE;
        }
        if (Preconditions6.areEqual(it, SecondaryStateHolder.INSTANCE)) {
            return DefaultEmptyState4.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
