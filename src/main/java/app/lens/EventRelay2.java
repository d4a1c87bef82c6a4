package app.lens;

public final class EventRelay2<T, R> implements xn5 {
    public final EventIndex wrapped;

    public EventRelay2( EventIndex eventIndex) {
        this.wrapped = eventIndex;
    }

    @Override
    public Object a( Object obj) {
        Preconditions6.i((TriggerEvent) obj, "");
        return this.wrapped.lensCore.x0(EventMapper.INSTANCE);
    }
}
