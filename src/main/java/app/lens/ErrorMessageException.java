package app.lens;

public final class ErrorMessageException extends NamedBase3 {
    public ErrorMessageException(String message) {
        Preconditions6.checkNotNullParameter(message, "message");
        super(message, null);
    }
}
