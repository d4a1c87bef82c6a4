package app.lens;

public final class EventForwarder4<T, R> implements Function {
    public final LockedUiController owner;

    public EventForwarder4(LockedUiController owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        AbstractBase event = (AbstractBase) obj;
        Preconditions6.checkParameterNotNull(event, "");
        LockedUiController owner = this.owner;
        owner.lockedUseCase.trigger.handle(owner.target, event);
        return UnitValue.INSTANCE;
    }
}
