package app.lens;

public final class PlayerAdapter
    extends AbstractMessageBuilder2<PlayerMessage, PlayerAdapter> {

  public PlayerAdapter() {
    super(PlayerMessage.getDefaultInstance());
  }
}
