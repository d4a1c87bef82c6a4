package app.lens;

import android.graphics.Bitmap;
import android.media.Image;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.RecordingState;
import com.belrorix.camerakit.internal.iq4;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public final class BitmapFrameProcessor2 implements LensResolver {

    public final LensEngine config;
    public final iq4 processorProvider;
    public final CopyOnWriteArrayList<RunningStats> listeners = new CopyOnWriteArrayList<>();
    public final Clock2 clock;
    public final QualifiedSchedulers schedulers;

    public BitmapFrameProcessor2(
        LensEngine config,
        boolean allowNone,
        String debugTag,
        boolean trace,
        Object defaultValue,
        iq4 processorProvider) {
        this.config = config;
        this.processorProvider = processorProvider;
        clock = config.getClock();
        schedulers = config.getQualifiedSchedulers();
    }

    @Override
    public Single fetchAsync(Object input) {
        Single sequence;
        String doc;
        if (config.started) {
            sequence = Single.just(NoneState10.INSTANCE);
            doc = "Single.just(defaultValue)";
        } else {
            sequence = Single.create(new EmitterBinder<>(this, input));
            doc = "Single.create { emitter \u2026 })\n                    }";
        }
        Preconditions6.checkNotNullExpressionValue(sequence, doc);
        return sequence;
    }

    @Override
    public Observable observe(Object input) {
        Observable obs = fetchAsync(input).toObservable();
        Preconditions6.checkNotNullExpressionValue(obs, "toSingle(input).toObservable()");
        return obs;
    }

    @Override
    public Object resolve(Object input) {
        return fetch(input);
    }

    public final Object processFrame(Object frame) {
        Object result;
        CoreThreadHolder coreThreadHolder;
        boolean statsEnabled = !listeners.isEmpty();
        long start = statsEnabled ? clock.now(TimeUnit.MILLISECONDS) : 0L;
        LensEngine config = this.config;
        boolean started = config.started;
        int width;
        int height;
        wq8 swapped;
        Bitmap source;
        boolean releaseSource;
        int outWidth;
        int outHeight;
        Bitmap.Config configVal;
        if (started) {
            result = null;
        } else {
            PendingLensTasks pendingLensTasks = config.engineHolder;
            coreThreadHolder = pendingLensTasks.lazyHolder.getValue();
            long expectedId = coreThreadHolder.threadId;
            Thread currentThread = Thread.currentThread();
            Preconditions6.checkNotNullExpressionValue(currentThread, "currentThread()");
            boolean valid = expectedId == currentThread.getId();
            if (!valid) {
                Thread currentThread2 = Thread.currentThread();
                Preconditions6.checkNotNullExpressionValue(currentThread2, "currentThread()");
                throw new IllegalStateException("Called on a thread with id [" + currentThread2.getId() + "] while expecting id [" + coreThreadHolder.threadId + ']');
            }
            LSCoreManagerWrapper coreManager = coreThreadHolder.core;
            PendingLensTasks.drainPending(pendingLensTasks, coreManager);
            InputFrame frame2 = (InputFrame) frame;
            Integer width2 = frame2.getWidth();
            if (width2.intValue() == Integer.MIN_VALUE) {
                width2 = null;
            }
            if (width2 != null) {
                width = width2;
            } else {
                IntPair frameSize = FrameUtils.frameSize(frame2);
                width = frameSize.first;
            }
            Integer height2 = frame2.getHeight();
            if (!(height2.intValue() != Integer.MIN_VALUE)) {
                height2 = null;
            }
            if (height2 != null) {
                height = height2;
            } else {
                IntPair frameSize2 = FrameUtils.frameSize(frame2);
                height = frameSize2.second;
            }
            IntPair outputSizeVal = new IntPair(width, height);
            if (frame2 instanceof BitmapFrame2) {
                IntPair frameSize3 = FrameUtils.frameSize(frame2);
                if (Preconditions6.areEqual(frameSize3, outputSizeVal)) {
                    source = ((BitmapFrame2) frame2).bitmap;
                    releaseSource = false;
                } else {
                    source = processorProvider.m.cropAndScale(((BitmapFrame2) frame2).bitmap, width, height);
                    releaseSource = true;
                }
            } else if (frame2 instanceof ImageFrame2) {
                BitmapProcessingPipeline pipeline = processorProvider.m;
                Image image = ((ImageFrame2) frame2).image;
                Bitmap bitmap = pipeline.decodeImage.decode(image);
                if (width != image.getWidth() || height != image.getHeight()) {
                    Bitmap scaled = pipeline.cropAndScale(bitmap, width, height);
                    bitmap.recycle();
                    bitmap = scaled;
                }
                source = bitmap;
                releaseSource = true;
            } else {
                throw new vq8();
            }
            boolean transposed = FrameUtils.isUpright(frame2.getInputRotation()) ^ FrameUtils.isUpright(frame2.getOutputRotation());
            if (transposed) {
                swapped = new wq8<>(outputSizeVal.second, outputSizeVal.first);
            } else {
                swapped = new wq8<>(outputSizeVal.first, outputSizeVal.second);
            }
            outWidth = ((Number) swapped.l).intValue();
            outHeight = ((Number) swapped.m).intValue();
            Number number = outWidth;
            Number number2 = outHeight;
            configVal = source.getConfig();
            Preconditions6.checkNotNullExpressionValue(configVal, "source.config");
            Preconditions6.checkNotNullParameter(configVal, "config");

            Bitmap bitmap = Bitmap.createBitmap(number.intValue(), number2.intValue(), configVal);
            Preconditions6.checkNotNullExpressionValue(bitmap, "Bitmap.createBitmap(width, height, config)");
            coreManager.setRecordingState(RecordingState.PHOTO);
            boolean processed = coreManager.processBitmap(source, bitmap, frame2.getTransform(), frame2.getInputRotation(), frame2.getCameraFacing(), frame2.getOutputRotation());
            if (releaseSource) {
                source.recycle();
            }
            if (!processed) {
                bitmap.recycle();
                result = NoneState10.INSTANCE;
            } else {
                result = new ProcessedBitmap(bitmap);
            }
        }
        Object result2 = result;
        if (result2 == null) {
            result2 = NoneState10.INSTANCE;
        }
        if (statsEnabled) {
            long elapsed = clock.now(TimeUnit.MILLISECONDS) - start;
            for (RunningStats statisticsCollector : listeners) {
                statisticsCollector.add(elapsed);
            }
        }
        return result2;
    }

    @Override
    public Object fetch(Object input) {
        return processFrame(input);
    }

    @Override
    public Observable<Statistic> observeStatistics(long window, TimeUnit timeUnit) {
        Preconditions6.checkNotNullParameter(timeUnit, "timeUnit");
        Observable obs = Observable.create(new AccumulatorSource<>(this))
            .switchMap(new PeriodicAccumulator<>(this, window, timeUnit));
        Preconditions6.checkNotNullExpressionValue(obs, "Observable.create<Statis\u2026tor() }\n                }");
        return obs;
    }

    @Override
    public String toString() {
        return NoneState10.INSTANCE + ", trace: true]";
    }
}
