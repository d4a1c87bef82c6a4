package app.lens;

public final class NamedMessage extends NamedBase3 {
    public NamedMessage(String message) {
        super(message, null);
        Preconditions6.checkParameterNotNull(message, "message");
    }
}
