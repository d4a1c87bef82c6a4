package app.lens;

public class GrpcClientCall extends AbstractCall {
    public static final DefaultOptions2 DEFAULT_OPTIONS = new DefaultOptions2();
    public String authority;
    public final RequestBudget callContext;
    public final AttributeBag decompressor;
    public final String fullMethodName;
    public final CallMemo memoizer;
    public final MethodDescriptor<?, ?> method;
    public Object pendingRequest;
    public volatile int cachedSize;
    public boolean started;
    public final StreamAdapter stream;

    public GrpcClientCall(MethodDescriptor<?, ?> methodDescriptor, Metadata2 metadata2, ListenerRegistry listenerRegistry, ChannelInfo channelInfo, FlowController flowController, Object obj, int requestQueriedFrameSequenceIndex, int maxAttempt, String str, String str2, RequestBudget requestBudget, FrameStats frameStats, Deadline deadline, boolean z) {
        super(new BufferFactory2(), requestBudget, frameStats, metadata2, deadline, (z && methodDescriptor.g()));
        this.cachedSize = -1;
        this.memoizer = new CallMemo(this);
        this.started = false;
        this.callContext = Preconditions3.checkNotNull(requestBudget, "statsTraceCtx");
        this.method = methodDescriptor;
        this.authority = str;
        this.fullMethodName = str2;
        this.decompressor = channelInfo.getAttributes();
        this.stream = new StreamAdapter(this, requestQueriedFrameSequenceIndex, requestBudget, obj, listenerRegistry, flowController, channelInfo, maxAttempt, methodDescriptor.c());
    }

    public static FrameStats getCallOptions(GrpcClientCall grpcClientCall) {
        return grpcClientCall.frameStats;
    }

    public static boolean setStarted(GrpcClientCall grpcClientCall, boolean z) {
        grpcClientCall.started = z;
        return z;
    }

    @Override
    public void setAuthority(String str) {
        this.authority = Preconditions3.checkNotNull(str, "authority");
    }
}
