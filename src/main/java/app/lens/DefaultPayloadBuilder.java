package app.lens;

public final class DefaultPayloadBuilder extends AbstractMessageBuilder2<AccountsServerEvent, DefaultPayloadBuilder> {
    public DefaultPayloadBuilder() {
        super(AccountsServerEvent.getDefaultInstance());
    }
}
