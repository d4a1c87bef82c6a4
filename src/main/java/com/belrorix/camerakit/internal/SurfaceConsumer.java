/*
 * Attaches an Android Surface to the GL image processor as an output frame sink. It wraps the
 * surface in an EglSurfaceWrapper on the processor's EGL context, stores the wrapper in the
 * processor's outputs map under the output key, and releases whatever sink held that key before.
 * The shared released flag is checked both before and after the wrapper is built, so a release
 * that happens during creation still frees the new wrapper.
 */
package com.belrorix.camerakit.internal;

import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.BiFunction;
import app.lens.EglSurfaceWrapper;
import app.lens.FrameSink;
import app.lens.GlImageProcessor;
import app.lens.Preconditions6;
import lens.SurfaceOptions;
import app.lens.UnitValue;

public final class SurfaceConsumer extends LambdaBase implements BiFunction {
    public final AtomicBoolean $released;
    public final Set $surfaces;
    public final GlImageProcessor this$0;
    public final ImageProcessor.Output output;
    public final Pair2 outputKey;

    public SurfaceConsumer(GlImageProcessor glImageProcessor, AtomicBoolean atomicBoolean, ImageProcessor.Output output, Set set, Pair2 pair) {
        super(2);
        this.this$0 = glImageProcessor;
        this.$released = atomicBoolean;
        this.output = output;
        this.$surfaces = set;
        this.outputKey = pair;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Boolean argument is unboxed here, so a null flag throws NullPointerException.
        invoke((Surface) obj, ((Boolean) obj2).booleanValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(Surface surface, boolean z) {
        Preconditions6.checkParameterNotNull(surface, "surface");
        EglSurfaceWrapper eglSurfaceWrapper = null;
        if (this.$released.get()) {
            String.valueOf(this.output);
        } else {
            String.valueOf(this.output);
            String.valueOf(this.$surfaces);
            try {
                // keeps the catch of SurfaceCreationException below valid
                if (false) {
                    throw (SurfaceCreationException) null;
                }
                EglSurfaceWrapper eglSurfaceWrapper2 = new EglSurfaceWrapper(surface, this.this$0.eglContextWrapper, SurfaceOptions.defaults(), z);
                eglSurfaceWrapper = eglSurfaceWrapper2;
                // Checked again because the processor may be released while the wrapper is being
                // created; in that case the new wrapper is released instead of stored.
                if (this.$released.get()) {
                    String.valueOf(this.output);
                    eglSurfaceWrapper2.release();
                } else {
                    Surface surface2 = eglSurfaceWrapper2.surface;
                    Preconditions6.checkValueNotNull(surface2, "it.surface");
                    if (surface2.isValid()) {
                        GlImageProcessor glImageProcessor = this.this$0;
                        Pair2 pair = this.outputKey;
                        // put returns the previous sink for this key, which is released after the
                        // swap so at most one sink per key stays live.
                        FrameSink put = glImageProcessor.outputs.put(pair, eglSurfaceWrapper2);
                        glImageProcessor.pendingRemoval.set(true);
                        if (put != null) {
                            put.release();
                        }
                        String.valueOf(this.output);
                    } else {
                        String.valueOf(this.output);
                        eglSurfaceWrapper2.release();
                    }
                }
            } catch (IllegalArgumentException e) {
                String.valueOf(this.output);
                e.getMessage();
                // On either failure no wrapper exists, which leaves the final block below to
                // decide what happens to the raw surface.
                eglSurfaceWrapper = null;
            } catch (SurfaceCreationException unused) {
                String.valueOf(this.output);
                eglSurfaceWrapper = null;
            }
        }
        // Runs only when no wrapper was created, either because the processor was already released
        // or because creation failed; then, if z is set and the surface is still valid, the raw
        // surface is released here. A wrapper that was created and then released leaves
        // eglSurfaceWrapper non-null, so this block is skipped.
        if (eglSurfaceWrapper == null && z && surface.isValid()) {
            surface.release();
            surface.toString();
            String.valueOf(this.output);
        }
    }
}
