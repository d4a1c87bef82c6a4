package app.lens;

import com.belrorix.camerakit.CameraKit;
import com.belrorix.camerakit.internal.SessionComponentFactory;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Session implements CameraKit, LensMarkerB, FeatureMarker2, Marker21 {
    public static final EmptyHolder4 EMPTY_HOLDER = new EmptyHolder4();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Set<String> activeIds = new CopyOnWriteArraySet<>();
    public final Logger logger = new Logger("Session", null, false, 6, null);
    public final LazyValue sessionComponent = Lazies.lazy(new SessionComponentFactory(this));

    public abstract Lifecycle getLifecycle();

    public abstract AtomicReference<LensesComponent> getComponentRef();

    @Override
    public final void finalize() {
        this.logger.release();
    }

    @Override
    public CameraKit.CameraKitProcessors getProcessors() {
        return (CameraKit.CameraKitProcessors) this.sessionComponent.getValue();
    }

    @Override
    public void close() {
        getLifecycle().close();
        getComponentRef().set(null);
        ((SessionModule) this).externalOptions.set(null);
        this.logger.sink = null;
    }

    @Override
    public LensesComponent getLensesComponent() {
        LensesComponent lensesComponent = (LensesComponent) getComponentRef().get();
        return lensesComponent == null ? LensesComponent.Default.INSTANCE : lensesComponent;
    }
}
