package app.lens;

import com.belrorix.camerakit.internal.HintsListenerBinding;
import com.belrorix.camerakit.internal.ProcessorFlowableSupplier;

public final class RequestStreamHolder implements HintRequestStream {
    public final LazyValue lazyRequests;
    public final SerializedSubject<HintRequest> requestSubject;

    public RequestStreamHolder(LensEngine lensEngine) {
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        SerializedSubject subject = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(subject, "PublishSubject.create<Hi\u2026Request>().toSerialized()");
        this.requestSubject = subject;
        lensEngine.addHintsListener(new HintsListenerBinding(this));
        this.lazyRequests = LazyFactory.createLazyDefault(new ProcessorFlowableSupplier(this));
    }
}
