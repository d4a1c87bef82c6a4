package app.lens;

public final class ErrorMessageBuilder extends AbstractMessageBuilder2<ErrorMessageLite, ErrorMessageBuilder> {
    public ErrorMessageBuilder() {
        super(ErrorMessageLite.getDefaultInstance());
    }
}
