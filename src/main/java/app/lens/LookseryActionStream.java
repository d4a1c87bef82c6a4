/*
 * Builds a stream of results from the host's action relay. It filters actions with
 * InstanceOfPredicate5 and maps them with ActionToResultMapper. The result then goes through e21
 * with DelayedResultMapper, then s0 with NullLo2Instance, and e0 is applied between and after
 * these steps.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class LookseryActionStream<V> implements Callable {
    public final LensStore host;

    public LookseryActionStream(LensStore host) {
        this.host = host;
    }

    @Override
    public Object call() {
        ty6<Action> filtered = this.host.actions.H(InstanceOfPredicate5.INSTANCE);
        ol5.g(filtered, "relay\n            .filte\u2026it is Action.Deactivate }");
        com.belrorix.camerakit.internal.jx0 tag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        // The filtered actions pass through e0 both before and after the x0 mapping.
        ty6 mapped = filtered.e0().x0(new ActionToResultMapper<>(this)).e0();
        DelayedResultMapper mapper = new DelayedResultMapper<>(this);
        ty6 result = new e21<>(mapped, mapper).s0(NullLo2Instance.INSTANCE).e0();
        ol5.g(result, "relay\n            .filte\u2026  .distinctUntilChanged()");
        return result;
    }

}
