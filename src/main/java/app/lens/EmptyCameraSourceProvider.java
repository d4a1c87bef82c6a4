package app.lens;

public final class EmptyCameraSourceProvider implements FrameListener2 {
    public static final EmptyCameraSourceProvider INSTANCE = new EmptyCameraSourceProvider();

    @Override
    public ValueConsumer2<BaseFactory> getSource() {
        return NoOpConsumer.INSTANCE;
    }
}
