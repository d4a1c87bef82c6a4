package app.lens;

public final class WhitespaceMatcher extends NamedCharMatcher {

    public static final WhitespaceMatcher instance;

    static {
        // Return value is not used.
        Integer.numberOfLeadingZeros(31);
        instance = new WhitespaceMatcher();
    }

    public WhitespaceMatcher() {
        super("CharMatcher.whitespace()");
    }
}
