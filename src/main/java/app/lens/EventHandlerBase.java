package app.lens;

public abstract class EventHandlerBase implements Supplier<SubscribableSource> {}
