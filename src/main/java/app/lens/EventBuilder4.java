package app.lens;

public final class EventBuilder4 extends AbstractMessageBuilder2<TypedValue2, EventBuilder4> {
    public EventBuilder4() {
        super(TypedValue2.getDefaultInstance());
    }
}
