/*
 * Maps a state to the shared EmptyEventSource when it is an EmptyLensTile, and throws vq8 for any
 * other non-null state.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class StateFilter<T, R> implements Mapper2 {

    @Override
    public Object apply(Object state) {
        Preconditions6.checkParameterNotNull((AbstractBaseMessage) state, "state");
        if (!(state instanceof EmptyLensTile)) {
            throw new vq8();
        }
        return EmptyEventSource.INSTANCE;
    }

    public StateFilter(FilterHost host) {
    }
}
