package app.lens;

public abstract class AbstractBaseEvent {
    public AbstractBaseEvent() {
    }
}
