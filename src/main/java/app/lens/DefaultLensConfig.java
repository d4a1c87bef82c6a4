package app.lens;

public final class DefaultLensConfig extends AbstractMessageBuilder2<StoryEntity, DefaultLensConfig> {
    public DefaultLensConfig() {
        super(StoryEntity.getDefaultInstance());
    }
}
