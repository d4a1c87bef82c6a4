package app.lens;

public final class SessionInitializer extends LensBase4 {

  public SessionInitializer(byte[] session) {
    Preconditions6.checkNotNullParameter(session, "session");
    super(null);
  }


}
