package app.lens;

public final class EmptyFeedSource implements FeedSource {
    public static final EmptyFeedSource INSTANCE;

    @Override
    public ValueConsumer2<AbstractSettings> events() {
        return DiscardingConsumer.INSTANCE;
    }

    @Override
    public Observable<SceneState> stream() {
        FeedSourceDefaults.stream(this);
        return (Observable<SceneState>) (Observable) EmptyObservable3.EMPTY;
    }

    static {
        EmptyFeedSource instance = new EmptyFeedSource();
        INSTANCE = instance;
    }
}
