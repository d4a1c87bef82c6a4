package app.lens;

public final class DefaultWrapper extends AbstractMessageBuilder2<MyLensesEntryEvent, DefaultWrapper> {
    public DefaultWrapper() {
        super(MyLensesEntryEvent.getDefaultInstance());
    }
}
