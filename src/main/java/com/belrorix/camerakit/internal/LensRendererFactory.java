/*
 * Builds a `LensProcessor` for a given lens engine. Two display-rotation observables are
 * subscribed so that their latest values land in mutable holders. Both subscriptions are
 * registered with the engine through `addDisposable`. The holders are combined into a
 * `RotationDelta` handed to the processor along with the frame source, size source, session
 * provider, context and mirroring flag. The constructor receives many collaborators but keeps only
 * the eight stored in fields.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.CallbackConsumer;
import app.lens.CallbackDefaults;
import app.lens.CameraConfig;
import app.lens.Clock2;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.DisposableResource;
import app.lens.EventCallback;
import app.lens.EventStream;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProcessor;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Marker9;
import app.lens.MutableValue;
import app.lens.NullaryFunction;
import app.lens.ObjectStore;
import app.lens.Observable2;
import app.lens.OptionalSetting;
import app.lens.OutputSettings;
import app.lens.Preconditions6;
import app.lens.Storage;
import app.lens.Task;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.UnaryFunction;
import app.lens.ValueConsumer2;

public final class LensRendererFactory extends LambdaBase implements UnaryFunction {
    /**
     * The stored fields are the only constructor inputs that `obj_invoke` reads.
     */
    public final NullaryFunction sessionProvider;
    public final Context context;
    public final Observable2 processingDisplayRotationObservable;
    public final Observable2 defaultDisplayRotationObservable;
    public final ItemFilter3 frameSource;
    public final ThreadedDispatchers sizeSource;
    public final boolean mirrored;
    public final vision.face.DetectorFactory detectorFactory;

    public LensRendererFactory(NullaryFunction sessionProvider, Context context, Storage storage,
            NullaryFunction storageProvider, Observable2 processingDisplayRotationObservable, Surface surface,
            EventCallback eventCallback, Observable2 defaultDisplayRotationObservable, ItemFilter3 frameSource,
            ThreadedDispatchers sizeSource, boolean mirrored, boolean rendererEnabled, LensRenderer2 lensRenderer,
            ObjectStore objectStore, Integer intOption, OptionalSetting firstSetting, OptionalSetting secondSetting,
            boolean settingsEnabled, vision.face.DetectorFactory detectorFactory, CameraConfig cameraConfig,
            Observable2 configObservable, boolean trackingEnabled, TrackingConfiguration trackingConfiguration,
            ConfigMarker configMarker, NullaryFunction markerProvider, AnnotationHandler annotationHandler,
            boolean annotationsEnabled, boolean featureEnabled, boolean providerEnabled,
            NullaryFunction featureProvider, EventStream eventStream, LensFeature4 lensFeature,
            OptionalSetting thirdSetting, Clock2 clock, Observable2 clockObservable, LensCoreOptions lensCoreOptions,
            ComponentMarker componentMarker, Marker9 marker, LensProvider2 lensProvider, boolean lensProviderEnabled,
            ValueConsumer2 valueConsumer, OutputSettings outputSettings, Observable2 outputObservable) {
        super(1);
        this.sessionProvider = sessionProvider;
        this.context = context;
        this.processingDisplayRotationObservable = processingDisplayRotationObservable;
        this.defaultDisplayRotationObservable = defaultDisplayRotationObservable;
        this.frameSource = frameSource;
        this.sizeSource = sizeSource;
        this.mirrored = mirrored;
        this.detectorFactory = detectorFactory;
    }

    @Override
    public Object obj_invoke(Object o) {
        LensEngine lensEngine2 = (LensEngine) o;
        Preconditions6.checkParameterIsNotNull(lensEngine2, "lensCore");
        // This holder starts at -1 and is overwritten through `RotationValueSetter` on each
        // emission of the processing-rotation observable.
        MutableValue arVar = new MutableValue<>(-1);
        Observable2 processingObservable = this.processingDisplayRotationObservable;
        RotationValueSetter processingSetter = new RotationValueSetter(arVar);
        CallbackConsumer processingConsumer = new CallbackConsumer(processingSetter);
        // Both subscriptions use the shared default error consumer, an empty completion action and
        // an empty subscription consumer from `CallbackDefaults`.
        ValueConsumer2<Throwable> errorConsumer = CallbackDefaults.defaultErrorConsumer;
        Task emptyAction = CallbackDefaults.emptyAction;
        ValueConsumer2<Object> emptyConsumer = CallbackDefaults.emptyConsumer;
        DisposableResource p211e = processingObservable.subscribe(processingConsumer, errorConsumer, emptyAction, emptyConsumer);
        Preconditions6.checkExpressionValueIsNotNull(p211e, "processingDisplayRotatio\u2026otationContainer::accept)");
        // Registering the disposable with the engine hands the subscription's disposal to the
        // engine via `addDisposable`.
        lensEngine2.addDisposable(p211e);
        // The default-rotation holder starts at 0, unlike the processing holder's -1, and is
        // updated through `IntValueSetter`.
        MutableValue arVar2 = new MutableValue<>(0);
        Observable2 defaultObservable = this.defaultDisplayRotationObservable;
        IntValueSetter defaultSetter = new IntValueSetter(arVar2);
        DisposableResource p212e = defaultObservable.subscribe(new CallbackConsumer(defaultSetter), errorConsumer, emptyAction, emptyConsumer);
        Preconditions6.checkExpressionValueIsNotNull(p212e, "defaultDisplayRotationOb\u2026otationContainer::accept)");
        lensEngine2.addDisposable(p212e);
        // `RotationDelta` receives the same holder objects that the subscriptions write into,
        // default holder first and processing holder second.
        RotationDelta rotationDelta = new RotationDelta(arVar2, arVar);
        // The subscriptions are set up before the processor is built, and a new processor is
        // created on every call.
        return new LensProcessor(this.context, lensEngine2, this.frameSource, this.sizeSource, this.sessionProvider, rotationDelta, this.mirrored);
    }
}
