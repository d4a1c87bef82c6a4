package app.lens;

public final class DefaultState3 extends AbstractMessageBuilder2<StoryInfo, DefaultState3> {
    public DefaultState3() {
        super(StoryInfo.getDefaultInstance());
    }
}
