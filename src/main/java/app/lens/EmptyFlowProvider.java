package app.lens;

public final class EmptyFlowProvider implements LensCallback2 {

    @Override
    public ValueConsumer<Object> provide() {
        return NoOpConsumer.INSTANCE;
    }

    public static final EmptyFlowProvider INSTANCE = new EmptyFlowProvider();

}
