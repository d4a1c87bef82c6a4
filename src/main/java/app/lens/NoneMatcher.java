package app.lens;

public final class NoneMatcher extends ValidatedString {

  public static final NoneMatcher INSTANCE = new NoneMatcher();

  public NoneMatcher() {
    super("CharMatcher.none()");
  }
}
