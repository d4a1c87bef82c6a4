/*
 * Makes the session's EGL context current and takes the next input frame. When the renderer's
 * processing or pendingRemoval flag is set, it derives a capture mode and target size from the
 * registered outputs and reconfigures the camera lifecycle. It then fills pooled RenderParams from
 * the external texture, frame and view transforms and sizes, renders through the lens engine, and
 * reports first-frame latency once. For each output it fetches a texture, builds an orientation
 * and aspect-fit matrix and runs the current output pass. Frames, params and sub-results are
 * released in finally blocks.
 */
package app.lens;

import android.opengl.GLES11Ext;
import android.opengl.Matrix;
import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.cv8;
import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Renders one input frame through the lens pipeline and then into every registered output. */
public final class FrameRenderTask implements Runnable {
  public final GlImageProcessor session;
  public final FrameProcessingConsumer frameState;
  public final ImageProcessor.Input input;
  /**
   * Decides whether the input's width and height swap, and is also passed into the render params.
   */
  public final int deviceRotation;
  /**
   * Rotation applied to the view transform before rendering.
   */
  public final int frameRotation;
  /**
   * Subtracted from each output's orientation unless that output's flags contain e_2.b_2.a.
   */
  public final int sensorOrientation;
  /**
   * Combined with each output's orientation to decide whether that output is drawn sideways.
   */
  public final int displayRotation;

  public FrameRenderTask(
      GlImageProcessor session,
      FrameProcessingConsumer frameState,
      ImageProcessor.Input input,
      int deviceRotation,
      int frameRotation,
      FrameProcessingConsumer frameState2,
      int sensorOrientation,
      int displayRotation) {
    this.session = session;
    this.frameState = frameState;
    this.input = input;
    this.deviceRotation = deviceRotation;
    this.frameRotation = frameRotation;
    this.sensorOrientation = sensorOrientation;
    this.displayRotation = displayRotation;
  }

  @Override
  public final void run() {
    this.session.eglSession.makeCurrent();
    ImageProcessor.Input.b_2 frame = this.input.i();
    long timestamp = frame.getTimestamp();
    GlImageProcessor renderer = this.frameState.renderer;
    // Long.MIN_VALUE means no frame has been timed yet, so the wall clock is stamped here and the
    // latency is measured after this frame renders.
    boolean isInitialFrame = renderer.lastFrameTime == Long.MIN_VALUE;
    if (isInitialFrame) {
      renderer.lastFrameTime = renderer.wallClock.now(TimeUnit.MILLISECONDS);
    }

    // compareAndSet reads and clears a flag in one step, so reconfiguration runs once per request.
    // Because of the short-circuit ||, a set pendingRemoval stays set when processing was also
    // true, and it triggers again on the next frame.
    if (this.frameState.renderer.processing.compareAndSet(true, false)
        || this.frameState.renderer.pendingRemoval.compareAndSet(true, false)) {
      cv8 sourceFrame = this.frameState.sourceFrame;
      Iterable outputKeys = this.frameState.renderer.outputs.keySet();
      Preconditions6.checkNotNullExpressionValue(outputKeys, "outputs.keys");
      boolean captureVideo = false;
      boolean capturePhoto = false;

      // Scans output purposes: any SNAPSHOT output sets capturePhoto and any RECORDING output sets
      // captureVideo.
      for (wq8 key : (Iterable<wq8>) outputKeys) {
        switch (((ImageProcessor.Output) key.l).b()) {
          case SNAPSHOT:
            capturePhoto = true;
            break;
          case RECORDING:
            captureVideo = true;
            break;
          default:
            break;
        }
      }

      // Photo capture takes precedence. RECORDING plus SNAPSHOT outputs give PHOTO_CAPTURE,
      // RECORDING alone gives VIDEO_RECORDING, and neither gives PREVIEW.
      sourceFrame.l =
          captureVideo && !capturePhoto ? com.belrorix.camerakit.internal.ff5.VIDEO_RECORDING :
              capturePhoto ? com.belrorix.camerakit.internal.ff5.PHOTO_CAPTURE
                  : com.belrorix.camerakit.internal.ff5.PREVIEW;

      cv8 targetFrame = this.frameState.targetFrame;
      Map outputs = this.frameState.renderer.outputs;
      IntPair targetSize;
      // No outputs give a 0 by 0 target. A single output uses its own frame data's b and c.
      if (outputs.isEmpty()) {
        targetSize = new IntPair(0, 0);
      } else if (outputs.size() == 1) {
        com.belrorix.camerakit.internal.t0_2 props =
            ((FrameSink) CollectionHelpers.first(outputs.values())).getFrameData();
        Preconditions6.checkNotNullExpressionValue(props, "props");
        targetSize = new IntPair(props.b, props.c);
      } else {
        // Size to the preview outputs when there are any, otherwise to all outputs.
        Map previewOutputs = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) outputs.entrySet()) {
          if (((ImageProcessor.Output) ((wq8) entry.getKey()).l).b()
              == ImageProcessor.Output.Purpose.PREVIEW) {
            previewOutputs.put(entry.getKey(), entry.getValue());
          }
        }

        // Width and height are maximised separately. For example, preview outputs of 1280x720 and
        // 720x1280 give 1280x1280. A larger recording output is ignored while any preview output
        // exists.
        Iterator iterator = (!previewOutputs.isEmpty() ? previewOutputs : outputs).values().iterator();
        int maxWidth = 0;
        int maxHeight = 0;
        while (iterator.hasNext()) {
          com.belrorix.camerakit.internal.t0_2 props = ((FrameSink) iterator.next()).getFrameData();
          Preconditions6.checkNotNullExpressionValue(props, "props");
          maxWidth = Math.max(maxWidth, props.b);
          maxHeight = Math.max(maxHeight, props.c);
        }

        targetSize = new IntPair(maxWidth, maxHeight);
      }

      targetFrame.l = targetSize;
      com.belrorix.camerakit.internal.kp1 facing;
      // input.q() true selects FRONT; the same value is passed into the render params below.
      if (this.input.q()) {
        facing = com.belrorix.camerakit.internal.kp1.FRONT;
      } else {
        facing = com.belrorix.camerakit.internal.kp1.BACK;
      }

      // Reads outputSize and cropRect as the previous frame left them, because this frame's values
      // are written only after this block.
      IntPair outputSize =
          new IntPair(this.frameState.outputSize.l, this.frameState.cropRect.l);
      RenderConfigBase renderConfig;
      // Ordinals 0, 1 and 2 select the preview, video and photo configs, so this depends on the
      // declaration order of ff5. Any other ordinal throws.
      switch (((com.belrorix.camerakit.internal.ff5) this.frameState.sourceFrame.l).ordinal()) {
        case 0:
          renderConfig =
              new PreviewConfig(facing, outputSize, (IntPair) this.frameState.targetFrame.l);
          break;
        case 1:
          renderConfig =
              new VideoRecording(facing, outputSize, (IntPair) this.frameState.targetFrame.l);
          break;
        case 2:
          renderConfig =
              new PhotoCapture(facing, outputSize, (IntPair) this.frameState.targetFrame.l);
          break;
        default:
          throw new vq8();
      }

      this.frameState.renderer.cameraLifecycle.configure(renderConfig);
    }

    // When deviceRotation counts as sideways, the input's dimensions are swapped. For example, a
    // 1920 wide, 1080 high input stores 1080 in outputSize and 1920 in cropRect.
    this.frameState.config.l = GlTextureUtils.isSideways(this.deviceRotation);
    this.frameState.outputSize.l =
        this.frameState.config.l ? this.frameState.input.getHeight() : this.frameState.input.getWidth();
    this.frameState.cropRect.l =
        this.frameState.config.l ? this.frameState.input.getWidth() : this.frameState.input.getHeight();
    com.belrorix.camerakit.internal.e_2 viewTransform = this.frameState.listener;
    ((MatrixBackendImpl) viewTransform.a).getClass();
    // Reset to identity before applying frameRotation, so rotations do not build up across frames.
    Matrix.setIdentityM(viewTransform.c, 0);
    viewTransform.a(this.frameRotation);
    LensCoreRef lens = this.frameState.renderer.lensCore;
    int textureId = this.frameState.renderer.textureId;
    float[] frameTransform = frame.a();
    float[] viewFloats = this.frameState.listener.c;
    Preconditions6.checkNotNullExpressionValue(viewFloats, "viewTransform.floats");
    // Params come from a shared pool and are returned in the finally block below, even if
    // rendering throws.
    RenderParams params =
        RenderParamsFactory.create(
            textureId,
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            timestamp,
            frameTransform,
            viewFloats,
            this.frameState.outputSize.l,
            this.frameState.cropRect.l,
            ((IntPair) this.frameState.targetFrame.l).first,
            ((IntPair) this.frameState.targetFrame.l).second,
            frame.c(),
            frame.b(),
            this.deviceRotation,
            this.input.q(),
            (com.belrorix.camerakit.internal.ff5) this.frameState.sourceFrame.l,
            false);

    // The render result is recycled straight away; only rendering's side effects are needed here.
    try {
      ((Dimensions) ((ComponentHolder) ((LensEngine) lens).getComponent()).getRenderer().render(params)).recycle();
      // Latency is reported for the first frame only. warmState.getAndSet(true) labels the first
      // report cold and every later one warm.
      if (isInitialFrame) {
        long duration =
            this.frameState.renderer.wallClock.now(TimeUnit.MILLISECONDS)
                - this.frameState.renderer.lastFrameTime;
        this.frameState.renderer.metricReporter.accept(
            new TimerMetric(
                    "first_frame_latency",
                    this.frameState.renderer.systemClock.now(TimeUnit.MILLISECONDS),
                    duration)
                .addDimension(
                    "start_type",
                    this.frameState.renderer.warmState.getAndSet(true) ? "warm" : "cold"));
      }
    } finally {
      SharedArrays.POOL.release((RecyclableParams) params);
    }

    // The input frame is released in the outer finally even when an output throws part way through
    // the loop.
    try {
      lens = this.frameState.renderer.lensCore;
      for (Map.Entry<wq8<ImageProcessor.Output, Set<ImageProcessor.Output.e_2>>, FrameSink> entry :
          this.frameState.renderer.outputs.entrySet()) {
        wq8 key = entry.getKey();
        FrameSink sink = entry.getValue();
        ImageProcessor.Output output = (ImageProcessor.Output) key.l;
        Set flags = (Set) key.m;
        wq8 rotationState;
        // Outputs other than RECORDING and SNAPSHOT request the ROTATION_90_STATE texture;
        // recording and snapshot outputs request the identity state.
        if (output.b() != ImageProcessor.Output.Purpose.RECORDING
            && output.b() != ImageProcessor.Output.Purpose.SNAPSHOT) {
          rotationState = GlTextureUtils.ROTATION_90_STATE;
        } else {
          rotationState = GlTextureUtils.IDENTITY_ROTATION_STATE;
        }

        LensEngine engine = (LensEngine) lens;
        Dimensions texture =
            (Dimensions) ((LensResolver) ((ComponentHolder) engine.getComponent()).textureResolver.getValue())
                .fetch(rotationState);
        // A zero-width rotated texture is recycled and replaced by the identity-state texture, so
        // the output still gets a frame.
        if (texture.getWidth() == 0
            && Preconditions6.areEqual(rotationState, GlTextureUtils.ROTATION_90_STATE)) {
          texture.recycle();
          rotationState = GlTextureUtils.IDENTITY_ROTATION_STATE;
          texture =
              (Dimensions) ((LensResolver) ((ComponentHolder) engine.getComponent()).textureResolver.getValue())
                  .fetch(rotationState);
        }

        // The chosen rotation state's l value becomes the version of the transform state.
        int inputTextureId = ((Number) rotationState.l).intValue();
        float[] outputTransform = this.frameState.renderer.pendingInputs.c;
        Preconditions6.checkNotNullExpressionValue(outputTransform, "outputTransform.floats");
        // The TransformState is taken from the pool, or created when the pool is empty. It is
        // filled, passed to the transform resolver and returned to the pool at once.
        TransformState state = (TransformState) ObjectPool.POOL.acquire();
        if (state == null) {
          state = new TransformState();
        }

        state.version = inputTextureId;
        Preconditions6.checkNotNullParameter(outputTransform, "<set-?>");
        state.matrix = outputTransform;
        state.isDirty = false;
        state.isValid = true;
        ((LensResolver) ((ComponentHolder) engine.getComponent()).transformResolver.getValue()).fetch(state);
        ObjectPool.POOL.release(state);
        ImageProcessor.Output.d_2 outputFrame = output.a();
        // The sink is stopped and stamped with the output frame's timestamp before drawing.
        sink.stop();
        sink.setTimestamp(outputFrame.getTimestamp());

        try {
          com.belrorix.camerakit.internal.t0_2 surfaceProperties = sink.getFrameData();
          int orientation = output.c();
          // Integer.MIN_VALUE means no orientation and is treated as 0.
          if (orientation == Integer.MIN_VALUE) {
            orientation = 0;
          }

          if (!flags.contains(ImageProcessor.Output.e_2.b_2.a)) {
            // For example, orientation 90 with sensor orientation 270 gives (90 - 270 + 360) % 360
            // = 180. Adding 360 keeps the result non-negative for orientations in 0 to 360.
            orientation = (orientation - this.sensorOrientation + 360) % 360;
          }

          boolean sideways = GlTextureUtils.isSideways(this.displayRotation - orientation);
          com.belrorix.camerakit.internal.e_2 outputMatrix = this.frameState.renderer.pendingOutputs;
          ((MatrixBackendImpl) outputMatrix.a).getClass();
          // The matrix starts from identity, and orientation is applied between calls with -0.5
          // and 0.5 offsets before the aspect fit against the surface size.
          Matrix.setIdentityM(outputMatrix.c, 0);
          outputMatrix.b(-0.5F, -0.5F);
          outputMatrix.a(orientation);
          outputMatrix.b(0.5F, 0.5F);
          float textureDepth = texture.getDepth();
          float textureHeight = texture.getHeight();
          boolean rotated = this.frameState.config.l;
          Preconditions6.checkNotNullExpressionValue(surfaceProperties, "surfaceProperties");
          GlTextureUtils.applyAspectFit(
              outputMatrix,
              textureDepth,
              textureHeight,
              rotated,
              surfaceProperties.b,
              surfaceProperties.c,
              sideways);
          ((MatrixBackendImpl) outputMatrix.a).getClass();
          // The fitted matrix is inverted in place before it is combined with the pending input
          // floats.
          Matrix.invertM(outputMatrix.c, 0, outputMatrix.c, 0);
          outputMatrix.c(this.frameState.renderer.pendingInputs.c);
          surfaceProperties.a();

          try {
            OutputPass currentPass = this.frameState.renderer.currentPass;
            // A null currentPass skips drawing, but surfaceProperties.b() still runs in the
            // finally.
            if (currentPass != null) {
              currentPass.execute(
                  texture.getWidth(),
                  outputFrame.getTimestamp(),
                  this.frameState.renderer.pendingOutputs,
                  surfaceProperties);
            }
          } finally {
            surfaceProperties.b();
          }

          Surface surface = sink.getSurface();
          Preconditions6.checkNotNullExpressionValue(surface, "realSurface");
          if (surface.isValid()) {
            sink.isReady();
          } else {
            surface.toString();
          }
        } finally {
          // The output frame is released even when drawing throws.
          outputFrame.d();
        }
        texture.recycle();
      }
    } finally {
      frame.d();
    }
  }
}
