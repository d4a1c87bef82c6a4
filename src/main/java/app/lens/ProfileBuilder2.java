package app.lens;

/** A builder for (@link PlayerDataMessage)s. */
public final class ProfileBuilder2 extends AbstractMessageBuilder2<PlayerDataMessage, ProfileBuilder2> {
  /**
   * Starts from the message's default instance.
   */
  public ProfileBuilder2() {
    super(PlayerDataMessage.getDefaultInstance());
  }
}
