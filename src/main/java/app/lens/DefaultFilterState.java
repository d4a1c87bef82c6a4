package app.lens;

public final class DefaultFilterState extends AbstractMessageBuilder2<ErrorMessage, DefaultFilterState> {

    public DefaultFilterState() {
        super(ErrorMessage.getDefaultInstance());
    }
}
