package app.lens;

public final class AccountEmailEventBuilder extends AbstractMessageBuilder2<AccountEmailEvent, AccountEmailEventBuilder> {
    public AccountEmailEventBuilder() {
        super(AccountEmailEvent.getDefaultInstance());
    }
}
