package app.lens;

public final class DefaultRequest5
    extends AbstractMessageBuilder2<BitmojiAppEvent22, DefaultRequest5> {

  public DefaultRequest5() {
    super(BitmojiAppEvent22.getDefaultInstance());
  }
}
