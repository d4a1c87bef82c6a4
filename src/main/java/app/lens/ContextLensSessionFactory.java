package app.lens;

import android.content.Context;

import vision.face.DetectorFactory;
import vision.face.FaceDetector2;

public final class ContextLensSessionFactory implements DetectorFactory {
    public final Context context;
    public final ValueHolder lazySession;

    @Override
    public FaceDetector2 create(DetectorFactory.Settings2 settings) {
        Preconditions6.checkNotNullParameter(settings, "settings");
        FaceDetector2 create = ((DetectorFactory) this.lazySession.getValue()).create(settings);
        return create;
    }

    @Override
    public FaceDetector2 createDetector(DetectorFactory.Settings2 settings) {
        Preconditions6.checkNotNullParameter(settings, "settings");
        FaceDetector2 create = ((DetectorFactory) this.lazySession.getValue()).create(settings);
        return create;
    }

    public ContextLensSessionFactory(Context context) {
        Preconditions6.checkNotNullParameter(context, "context");
        this.context = context;
        this.lazySession = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.ak0(this));
    }
}
