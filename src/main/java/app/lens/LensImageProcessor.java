/*
 * Wraps another ImageProcessor to report usage metrics while still forwarding every connection to
 * it. Connecting an input with A, or a non-preview output with b, first calls the wrapped
 * processor. It then returns a Closeable that also holds a wallClock start time and a subscription
 * tracking the active lens id. For outputs, that Closeable also holds the camera facing and media
 * type. Inputs that are not single-frame are recorded in inputsByCloseable, and b reads the last
 * of them to pick the camera facing. q simply calls b.
 */
package app.lens;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.cv8;
import com.belrorix.camerakit.internal.is8;

import java.io.Closeable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class LensImageProcessor implements ImageProcessor {
    public final LensCore lensCore;
    public final ImageProcessor imageProcessor;
    public final ValueConsumer<CustomDimensionEvent> businessMetricEventReporter;
    public final Clock wallClock;
    public final Clock systemClock;
    /**
     * Insertion-ordered, so its last value is the most recently added input still present. All
     * access here locks on the map itself, so the write in A and the read in b never interleave.
     */
    public final Map<Closeable, ImageProcessor.Input> inputsByCloseable;

    @Override
    public Closeable A(ImageProcessor.Input input) {
        Closeable closeable;
        // Single-frame inputs are never put in inputsByCloseable, so they do not affect the camera
        // facing reported for outputs.
        if (input instanceof SingleFrameInput) {
            // The start time is taken before connecting, so the wrapped processor's connect time
            // falls inside the measured span.
            long startTime = wallClock.now(TimeUnit.MILLISECONDS);
            Closeable inputCloseable = imageProcessor.A(input);
            // Holds the lens that is active while the input stays connected.
            cv8 lensRef = new cv8<>();
            // The reference starts as NoActiveLens, so it holds a value even before any
            // active-lens id arrives.
            lensRef.l = NoActiveLens.INSTANCE;
            Subscription subscription = lensCore.lenses().activeLensId().subscribe(new InputLensTracker<>(lensRef),
                    SubscriberDefaults.ERROR_HANDLER, SubscriberDefaults.EMPTY_ACTION, SubscriberDefaults.EMPTY_CONSUMER);
            closeable = new FrameInputCloseable(this, subscription, inputCloseable, startTime, input, lensRef);
        } else {
            Closeable inputCloseable = imageProcessor.A(input);
            synchronized (this.inputsByCloseable) {
                // The input is keyed by the wrapped processor's Closeable, which is the same
                // object passed into TrackedInputCloseable.
                this.inputsByCloseable.put(inputCloseable, input);
            }
            closeable = new TrackedInputCloseable(this, inputCloseable, input);
        }
        return closeable;
    }

    @Override
    public Closeable b(ImageProcessor.Output output, Set<? extends ImageProcessor.Output.e_2> options) {
        Closeable closeable = imageProcessor.b(output, options);
        ImageProcessor.Output.Purpose purpose = output.b();
        // Preview outputs are returned unwrapped, with no subscription, timing or metrics.
        if (purpose == ImageProcessor.Output.Purpose.PREVIEW) {
            return closeable;
        }
        long startTime = wallClock.now(TimeUnit.MILLISECONDS);
        cv8 lensRef = new cv8<>();
        lensRef.l = NoActiveLens.INSTANCE;
        Subscription subscription = lensCore.lenses().activeLensId().subscribe(new OutputLensTracker<>(lensRef),
                SubscriberDefaults.ERROR_HANDLER, SubscriberDefaults.EMPTY_ACTION, SubscriberDefaults.EMPTY_CONSUMER);
        com.belrorix.camerakit.internal.sq0 cameraFacing;
        synchronized (this.inputsByCloseable) {
            // The camera facing is taken from the most recently connected input.
            Iterable iterable = this.inputsByCloseable.values();
            // LinkedHashMap.values() is not a List, so for this map the iterator branch walks to
            // the last value.
            boolean isList = iterable instanceof List;
            Object last = null;
            if (isList) {
                List list = (List) iterable;
                if (!list.isEmpty()) {
                    last = list.get(list.size() - 1);
                }
            } else {
                Iterator iterator = iterable.iterator();
                if (iterator.hasNext()) {
                    do {
                        last = iterator.next();
                    } while (iterator.hasNext());
                }
            }
            ImageProcessor.Input input = (ImageProcessor.Input) last;
            // When no input is recorded, last stays null and the facing is UNKNOWN.
            if (input != null) {
                if (input.q()) {
                    cameraFacing = com.belrorix.camerakit.internal.sq0.FRONT;
                } else {
                    cameraFacing = com.belrorix.camerakit.internal.sq0.BACK;
                }
                if (cameraFacing == null) {
                    cameraFacing = com.belrorix.camerakit.internal.sq0.UNKNOWN;
                }
            } else {
                cameraFacing = com.belrorix.camerakit.internal.sq0.UNKNOWN;
            }
        }
        com.belrorix.camerakit.internal.tq0 mediaType;
        // Only RECORDING and SNAPSHOT reach a session, as VIDEO and IMAGE. PREVIEW returned
        // earlier, and any other purpose throws IllegalStateException.
        switch (purpose) {
            case RECORDING:
                mediaType = com.belrorix.camerakit.internal.tq0.VIDEO;
                break;
            case SNAPSHOT:
                mediaType = com.belrorix.camerakit.internal.tq0.IMAGE;
                break;
            default:
                throw new IllegalStateException("Unexpected output purpose to report: " + purpose);
        }
        return new ClosableSession(this, subscription, closeable, startTime, cameraFacing, mediaType, lensRef);
    }

    public LensImageProcessor(LensCore lensCore, ImageProcessor imageProcessor,
            ValueConsumer<CustomDimensionEvent> businessMetricEventReporter, Clock wallClock, Clock systemClock) {
        this.lensCore = lensCore;
        this.imageProcessor = imageProcessor;
        this.businessMetricEventReporter = businessMetricEventReporter;
        this.wallClock = wallClock;
        this.systemClock = systemClock;
        inputsByCloseable = new LinkedHashMap<>();
    }

    @Override
    public Closeable q(ImageProcessor.Output output) {
        // Same as b, with is8.l as the option set.
        return b(output, is8.l);
    }
}
