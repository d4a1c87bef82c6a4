package app.lens;

public final class EmptyBaseEvent extends AbstractBaseEvent2 {
    public static final EmptyBaseEvent INSTANCE = new EmptyBaseEvent();

    public EmptyBaseEvent() {
        super(null);
    }
}
