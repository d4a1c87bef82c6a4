package app.lens;

public final class FeatureBuilder extends KEventBuilderExternal<StoryUpdateResult, FeatureBuilder> {
    public FeatureBuilder() {
        super(StoryUpdateResult.getDefaultInstance());
    }
}
