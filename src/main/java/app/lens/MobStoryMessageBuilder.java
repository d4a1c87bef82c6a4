package app.lens;

public final class MobStoryMessageBuilder
    extends AbstractMessageBuilder2<MobStoryMessage, MobStoryMessageBuilder> {
  public MobStoryMessageBuilder() {
    super(MobStoryMessage.getDefaultInstance());
  }
}
