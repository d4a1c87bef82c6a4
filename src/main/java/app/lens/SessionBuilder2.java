package app.lens;

public final class SessionBuilder2 extends AbstractMessageBuilder2<EmptyEvent, SessionBuilder2> {
    public SessionBuilder2() {
        super(EmptyEvent.getDefaultInstance());
    }

}
