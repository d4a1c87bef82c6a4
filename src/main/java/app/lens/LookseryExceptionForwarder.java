package app.lens;

import android.content.Context;
import android.view.Surface;

import com.looksery.sdk.exception.LookserySdkException;
import com.looksery.sdk.listener.LookseryNativeExceptionListener;

import com.belrorix.camerakit.internal.z85;

import vision.face.DetectorFactory;

public final class LookseryExceptionForwarder implements LookseryNativeExceptionListener {

    public final EventCallback errorSink;
    public final DetectorFactory errorHandler;

    public LookseryExceptionForwarder(Context context, ConfigurationRepository configurationRepository, ValueProvider firstLazyValue, Observable2 firstStream, Surface surface, EventCallback eventCallback, Observable2 secondStream, ItemFilter3 itemFilter3, QualifiedSchedulers qualifiedSchedulers, boolean firstFlag, boolean secondFlag, LensRenderer2 lensRenderer2, ObjectStore objectStore, Integer num, ObjectProvider firstProvider, ObjectProvider secondProvider, boolean thirdFlag, DetectorFactory detectorFactory, AnalyticsEventHandler analyticsEventHandler, Observable2 thirdStream, boolean fourthFlag, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, ValueProvider secondLazyValue, AnnotationHandler annotationHandler, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, ValueProvider thirdLazyValue, Observable observable, LensFeature4 lensFeature4, ObjectProvider thirdProvider, Clock2 clock2, Observable2 fourthStream, z85 lensCoreOptions, ComponentMarker componentMarker, Marker9 marker9, LensProvider2 lensProvider2, boolean eighthFlag, ValueConsumer2 valueConsumer2, SessionOptions sessionOptions, Observable2 fifthStream) {
        this.errorSink = eventCallback;
        this.errorHandler = detectorFactory;
    }

    @Override
    public final void onExceptionInNativeCode(LookserySdkException lookserySdkException) {
        EventCallback sink = this.errorSink;
        LensErrorFactory errorFactory = LensErrorFactory.INSTANCE;
        Preconditions6.checkNotNullExpressionValue(lookserySdkException, "exception");
        sink.onEvent(errorFactory.create(lookserySdkException));
    }
}
