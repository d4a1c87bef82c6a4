package app.lens;

public final class EventTypeFilter<T, R> implements Function {

    public static final EventTypeFilter INSTANCE = new EventTypeFilter<>();

    @Override
    public Object apply(Object obj) {
        StateStream stream = (StateStream) obj;
        Preconditions6.checkParameterNotNull(stream, "");
        Observable2 states = stream.states();
        InstanceOfFilter5 filter = InstanceOfFilter5.INSTANCE;
        states.getClass();
        Observable2 idleStates = new TakeWhileObservable<>(states, filter).map(new ClassCaster<>(IdleState12.class));
        Preconditions6.checkExpressionNotNull(idleStates, "this.filter { it is R }.cast(R::class.java)");
        return idleStates;
    }
}
