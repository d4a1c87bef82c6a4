package app.lens;

import com.belrorix.camerakit.internal.PersistenceListenerSetter;
import com.belrorix.camerakit.internal.ProcessResultFunction;
import com.belrorix.camerakit.internal.ValueHolderProvider;

public final class LensEventSource2 implements PlaybackHandler {

    public final LensEngine lensCore;
    public final h60<ContextHolder> processor;
    public final PersistenceBridge eventBridge;
    public final a85 lensCoreStream;

    @Override
    public final ty6<ContextHolder> b() {
        return (ty6) this.lensCoreStream.getValue();
    }

    public LensEventSource2(LensEngine lensCore) {
        ol5.i(lensCore, "lensCore");
        this.lensCore = lensCore;
        h60<ContextHolder> multicastProcessor = h60.H();
        multicastProcessor.J();
        ol5.g(multicastProcessor, "MulticastProcessor.creat\u2026y {\n        start()\n    }");
        this.processor = multicastProcessor;
        this.eventBridge = new PersistenceBridge(this);
        lensCore.enqueueTask(new PersistenceListenerSetter(this));
        this.lensCoreStream = gk5.b(new ValueHolderProvider(this));
    }

    @Override
    public final mn4<PersistenceResult> a() {
        return new ConsumerAdapter7(new ProcessResultFunction(this));
    }
}
