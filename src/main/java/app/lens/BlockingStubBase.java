package app.lens;

import com.belrorix.camerakit.internal.ThreadingMode;

public abstract class BlockingStubBase<S extends BlockingStubBase<S>> extends ChannelStub2<S> {
    private static final boolean assertionsOff = true;

    public static <T extends ChannelStub2<T>> T newBlockingStub(StubFactory<T> factory, RpcService channel) {
        T stub = factory.newStub(channel, StubOptions.DEFAULT.withOption(StubKeys.THREADING, ThreadingMode.BLOCKING));
        if (!assertionsOff && !(stub instanceof BlockingStubBase)) {
            throw new AssertionError(
                    String.format("Expected AbstractBlockingStub, but got %s.", stub.getClass())
            );
        }
        return stub;
    }

    public BlockingStubBase(RpcService channel, StubOptions callOptions) {
        super(channel, callOptions);
    }
}
