/*
 * For any input, returns the owner module's event stream, cast to EventStreamProvider and mapped
 * through a ScopeEventConverter bound to this mapper.
 */
package app.lens;

public final class ScopeEventMapper<T, R> implements xn5 {

    public final ScopeEventSource owner;

    public ScopeEventMapper(ScopeEventSource owner) {
        this.owner = owner;
    }

    @Override
    public Object a(Object it) {
        ol5.i(it, "it");
        return ((EventStreamProvider) owner.module.eventProvider).getEvents().q0(new ScopeEventConverter<>(this));
    }
}
