/*
 * Runs camera frames through an OpenGL pipeline. The constructor makes an EGL session current and
 * creates one texture. A attaches an input: a single frame has its rotation computed at once,
 * while a stream is wired to two display-rotation observables and a frame consumer. b registers
 * output sinks keyed by output and option set. GL work is handed to glThreadRunner, while
 * displayRotation, cachedRotation and the outputs map are shared between these paths and their
 * callbacks. close tears down engine, pass, subscriptions, sinks and texture, then the EGL
 * session.
 */
package app.lens;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.view.Display;
import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.av8;
import com.belrorix.camerakit.internal.cv8;
import com.belrorix.camerakit.internal.ff5;
import com.belrorix.camerakit.internal.is8;
import com.belrorix.camerakit.internal.qh0;
import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.z18;
import com.belrorix.camerakit.internal.zu8;

import java.io.Closeable;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlImageProcessor implements ImageProcessor, Closeable {
    public final Context context;
    public final CompositeListener lensCore;
    public final Marker6 shaderCache;
    public final TexturedQuadFactory texturedQuadFactory;
    public final SerializedSubject<CameraState> cameraLifecycle;

    public final GlWrapper gles20Wrapper;
    public final Marker3 eglContextWrapper;
    public final Clock2 wallClock;
    public final Clock2 systemClock;

    public final ValueConsumer6<CustomDimensionEvent> metricReporter;
    public final AtomicBoolean warmState;
    public final RenderPassFactory<RenderPass> renderPassFactory;
    public final Observable2<Integer> processingRotation;
    public final Observable2<Integer> defaultRotation;
    public final ParamFunction<Runnable, UnitValue> glThreadRunner;

    public final EglSession eglSession;

    /**
     * Texture created once in the constructor while the EGL session is current, and deleted in
     * close.
     */
    public final int textureId;
    /**
     * Set to true when A attaches a streaming input; the single-frame path does not touch it.
     */
    public final AtomicBoolean processing;
    /**
     * Active sinks keyed by a wq8 built from the output and its option set. b schedules setup only
     * when that key is absent, and close releases each value.
     */
    public final ConcurrentHashMap<wq8<Output, Set<Output.e_2>>, FrameSink> outputs;
    /**
     * Set by RemoveAndRender once it has taken a sink out of outputs.
     */
    public final AtomicBoolean pendingRemoval;
    public final com.belrorix.camerakit.internal.e_2 pendingInputs;
    public final com.belrorix.camerakit.internal.e_2 pendingOutputs;
    public final DisposableHolder renderRegistry;

    /**
     * Rotation in degrees read from the default display each time a streaming input is attached.
     * The single-frame path combines it with the frame's rotation.
     */
    public int displayRotation;
    public long lastFrameTime;
    public int sessionCounter;
    public RenderPass currentPass;
    /**
     * When set, it replaces the default display rotation that is subtracted from single frames.
     */
    public Integer cachedRotation;

    public GlImageProcessor(Context context, CompositeListener lensCore, Marker6 shaderCache,
            TexturedQuadFactory texturedQuadFactory, SerializedSubject<CameraState> cameraLifecycle,
            GlWrapper gles20Wrapper, Marker3 eglContextWrapper, Clock2 wallClock, Clock2 systemClock,
            ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, AtomicBoolean warmState,
            RenderPassFactory<? extends RenderPass> renderPassFactory,
            Observable2<Integer> processingDisplayRotationObservable,
            Observable2<Integer> defaultDisplayRotationObservable,
            ParamFunction<? super Runnable, UnitValue> runOnGlThread) {
        Preconditions6.checkNotNullParameter(context, "context");
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Preconditions6.checkNotNullParameter(shaderCache, "shaderCache");
        Preconditions6.checkNotNullParameter(texturedQuadFactory, "texturedQuadFactory");
        Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
        Preconditions6.checkNotNullParameter(gles20Wrapper, "gles20Wrapper");
        Preconditions6.checkNotNullParameter(eglContextWrapper, "egL14ContextWrapper");
        Preconditions6.checkNotNullParameter(wallClock, "wallClock");
        Preconditions6.checkNotNullParameter(systemClock, "systemClock");
        Preconditions6.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        Preconditions6.checkNotNullParameter(warmState, "warmState");
        Preconditions6.checkNotNullParameter(renderPassFactory, "renderPassFactory");
        Preconditions6.checkNotNullParameter(processingDisplayRotationObservable, "processingDisplayRotationObservable");
        Preconditions6.checkNotNullParameter(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
        Preconditions6.checkNotNullParameter(runOnGlThread, "runOnGlThread");
        this.context = context;
        this.lensCore = lensCore;
        this.shaderCache = shaderCache;
        this.texturedQuadFactory = texturedQuadFactory;
        this.cameraLifecycle = cameraLifecycle;
        this.gles20Wrapper = gles20Wrapper;
        this.eglContextWrapper = eglContextWrapper;
        this.wallClock = wallClock;
        this.systemClock = systemClock;
        this.metricReporter = operationalMetricEventReporter;
        this.warmState = warmState;
        this.renderPassFactory = (RenderPassFactory<RenderPass>) renderPassFactory;
        this.processingRotation = processingDisplayRotationObservable;
        this.defaultRotation = defaultDisplayRotationObservable;
        this.glThreadRunner = (ParamFunction<Runnable, UnitValue>) runOnGlThread;
        // The session is made current before createTexture, because GL calls act on whatever
        // context is current. Every dependency was null-checked above before any was stored, and
        // the wildcard factory and runner were cast to exact types without a run-time check.
        EglSession session = new EglSession(eglContextWrapper);
        session.makeCurrent();
        this.eglSession = session;
        this.textureId = GlTextureUtils.createTexture(gles20Wrapper);
        this.processing = new AtomicBoolean();
        this.outputs = new ConcurrentHashMap<>();
        this.pendingRemoval = new AtomicBoolean();
        this.pendingInputs = new com.belrorix.camerakit.internal.e_2();
        this.pendingOutputs = new com.belrorix.camerakit.internal.e_2();
        this.renderRegistry = new DisposableHolder();
        // Starts at Long.MIN_VALUE, below any real timestamp.
        this.lastFrameTime = Long.MIN_VALUE;
    }

    /**
     * Attaches an input and returns a Closeable for it. A single frame gets a no-op handle after
     * its work is queued. Any other input starts a streaming session whose subscriptions and
     * attachment are gathered in one CompositeDisposable.
     */
    @Override
    public Closeable A(Input input) {
        Preconditions6.checkNotNullParameter(input, "input");
        Objects.toString(input);
        input.getWidth();
        input.getHeight();
        if (input instanceof SingleFrameWithCallbackInput) {
            SingleFrameWithCallbackInput frameInput = (SingleFrameWithCallbackInput) input;
            Display def = DisplayExtensionsKt.defaultDisplayOrNull(context);
            // With no default display, the rotation falls back to 0 degrees.
            int defaultRotation = def != null ? DisplayExtensionsKt.rotationDegrees(def) : 0;
            // Adds displayRotation, as last stored, to the frame's own rotation, passing the
            // front-facing flag.
            int inputRotation = GlTextureUtils.addRotation(frameInput.rotationDegrees, displayRotation, frameInput.facingFront);
            Integer cached = cachedRotation;
            // Then subtracts cachedRotation, or the live default-display rotation when none is
            // cached. The result goes to the ImageInputConsumer that receives the frame.
            int rotation = GlTextureUtils.subtractRotation(inputRotation, cached != null ? cached.intValue() : defaultRotation, frameInput.facingFront);
            // The DelayedRunnable is queued through glThreadRunner before the frame callback is
            // registered with the input.
            glThreadRunner.invoke(new DelayedRunnable(this, this, frameInput));
            frameInput.a(new ImageInputConsumer<>(this, frameInput, rotation));
            return NoOpCloseable2.INSTANCE;
        }
        // Streaming path: processing is flagged before the InputTask is queued.
        processing.set(true);
        glThreadRunner.invoke(new InputTask(this, this, input));
        Display def2 = DisplayExtensionsKt.defaultDisplayOrNull(context);
        // Refreshed here, so single frames attached later combine with this value until it is
        // stored again.
        displayRotation = def2 != null ? DisplayExtensionsKt.rotationDegrees(def2) : 0;
        int calculatedRotation = GlTextureUtils.addRotation(input.c(), displayRotation, input.q());
        com.belrorix.camerakit.internal.e_2 pendingQueue = new com.belrorix.camerakit.internal.e_2();
        zu8 sideways = new zu8();
        // Sideways rotations swap the dimensions, e.g. a 1280x720 input whose rotation isSideways
        // reports as true gives a 720x1280 output area.
        sideways.l = GlTextureUtils.isSideways(input.c());
        av8 outputWidth = new av8();
        outputWidth.l = !sideways.l ? input.getWidth() : input.getHeight();
        av8 outputHeight = new av8();
        outputHeight.l = !sideways.l ? input.getHeight() : input.getWidth();
        // Stage starts at ff5.PREVIEW and the display area at the output size. Each value sits in
        // its holder's l field, and the holders themselves are handed to FrameProcessingConsumer.
        cv8<ff5> stage = new cv8<>();
        stage.l = ff5.PREVIEW;
        cv8<IntPair> displayArea = new cv8<>();
        displayArea.l = new IntPair(outputWidth.l, outputHeight.l);
        // All subscriptions made for this input go into one composite, so disposing it ends them
        // together.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable2<Integer> processingRotationObservable = processingRotation;
        // Both rotation observables are subscribed with the shared error consumer and no-op
        // completion and subscription handlers.
        Disposable allDisplayRotation =
                processingRotationObservable.subscribe(new CountSetter<>(this), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(allDisplayRotation, "processingDisplayRotatio\u2026displayRotation\n        }");
        Preconditions6.checkParameterIsNotNull(allDisplayRotation, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(allDisplayRotation);
        Observable2<Integer> observable2 = defaultRotation;
        Disposable noDisplayRotation =
                observable2.subscribe(new DisplayRotationConsumer<>(this), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
        Preconditions6.checkNotNullExpressionValue(noDisplayRotation, "defaultDisplayRotationOb\u2026displayRotation\n        }");
        Preconditions6.checkParameterIsNotNull(noDisplayRotation, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(noDisplayRotation);
        // The consumer gets the rotation computed above plus every holder and the pending queue.
        // The input returns the Closeable that A hands back to the caller.
        Closeable attachment = input.a(new FrameProcessingConsumer<>(this, calculatedRotation, input, stage, displayArea, outputWidth,
                outputHeight, sideways, pendingQueue));
        // The attachment is wrapped in a CloseableRunnable run on disposal, so disposing the
        // composite also reaches it.
        Disposable disposable = Disposables.fromAction(new CloseableRunnable(attachment));
        Preconditions6.checkNotNullExpressionValue(disposable, "Disposables.fromAction {\u2026achment.close()\n        }");
        Preconditions6.checkParameterIsNotNull(disposable, "$receiver");
        Preconditions6.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        z18.b(renderRegistry.disposable, compositeDisposable);
        return attachment;
    }

    /**
     * Registers an output with its option set and returns a ProcessorCloseable that shares the new
     * removed flag. Setup is queued on the GL thread: SurfaceOutputRunnable for Output.b_2,
     * OutputRunnable for Output.a_2, and nothing for other kinds.
     */
    @Override
    public Closeable b(Output output, Set<? extends Output.e_2> options) {
        qh0 consumer;
        Preconditions6.checkNotNullParameter(output, "output");
        Preconditions6.checkNotNullParameter(options, "options");
        AtomicBoolean removed = new AtomicBoolean(false);
        wq8 pair = new wq8<>(output, options);
        // For a key already present, nothing is created or scheduled, but a handle is still
        // returned.
        if (!outputs.containsKey(pair)) {
            consumer = new qh0(this, removed, output, options, pair);
            if (output instanceof Output.b_2) {
                glThreadRunner.invoke(new SurfaceOutputRunnable(consumer, output));
            } else if (output instanceof Output.a_2) {
                glThreadRunner.invoke(new OutputRunnable(consumer, output));
            }
        }
        return new ProcessorCloseable(this, removed, pair, output, options);
    }

    @Override
    public Closeable q(Output output) {
        Preconditions6.checkNotNullParameter(output, "output");
        // Same as b, with the option set taken from is8.l.
        Set emptySet = is8.l;
        return b(output, emptySet);
    }

    /**
     * Makes the EGL session current for the whole teardown; finally unbinds and releases it even
     * when a step throws. lensCore must be a LensEngine or the cast fails before anything else is
     * released. Order: engine shutdown, current pass, registered subscriptions, every sink, map
     * clear, then texture deletion while the context is still current.
     */
    @Override
    public void close() {
        eglSession.makeCurrent();
        try {
            ((LensEngine) lensCore).shutdown();
            RenderPass pass = currentPass;
            if (pass != null) {
                pass.release();
            }
            z18.a(renderRegistry.disposable);
            Iterable iterable = outputs.values();
            Preconditions6.checkNotNullExpressionValue(iterable, "outputs.values");
            for (FrameSink frameSink : (Iterable<FrameSink>) iterable) {
                frameSink.release();
            }
            outputs.clear();
            GlWrapper gl = gles20Wrapper;
            // glDeleteTextures takes an array, so the single id is wrapped and passed with count 1
            // from offset 0.
            int[] textures = {textureId};
            gl.ensureCurrent();
            GLES20.glDeleteTextures(1, textures, 0);
            // Errors are checked only when the wrapper's debugEnabled flag is set.
            if (gl.debugEnabled) {
                gl.checkError("glDeleteTextures");
            }
        } finally {
            eglSession.unmakeCurrent();
            eglSession.release();
        }
    }

    /**
     * Fills an output's surface with one ARGB int colour, skipping the work if the surface is no
     * longer valid. The sink is stopped, each channel is scaled to 0..1, and both buffers are
     * cleared before isReady is called. E.g. 0x80FF0000 gives r=1.0, g=0, b=0, a=128/255, about
     * 0.502.
     */
    public static final void clearSurface(GlImageProcessor glImageProcessor, FrameSink frameSink, int color) {
        // getClass throws NullPointerException for a null processor before any GL work.
        glImageProcessor.getClass();
        Surface surface = frameSink.getSurface();
        Preconditions6.checkNotNullExpressionValue(surface, "surface");
        if (surface.isValid()) {
            frameSink.stop();
            GlWrapper gl = glImageProcessor.gles20Wrapper;
            float r = ((float) Color.red(color)) / 255.0f;
            float g = ((float) Color.green(color)) / 255.0f;
            float b = ((float) Color.blue(color)) / 255.0f;
            float a = ((float) Color.alpha(color)) / 255.0f;
            gl.ensureCurrent();
            GLES20.glClearColor(r, g, b, a);
            if (gl.debugEnabled) {
                gl.checkError("glClearColor");
            }
            gl.ensureCurrent();
            // GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT
            GLES20.glClear(16640);
            if (gl.debugEnabled) {
                gl.checkError("glClear");
            }
            frameSink.isReady();
        }
    }
}
