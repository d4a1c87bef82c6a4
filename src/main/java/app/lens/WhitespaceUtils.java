package app.lens;

public abstract class WhitespaceUtils {

    public static final boolean isWhitespaceOrSpace(char $this$isWhitespaceOrSpace) {
        return Character.isWhitespace($this$isWhitespaceOrSpace) || Character.isSpaceChar($this$isWhitespaceOrSpace);
    }
}
