/*
 * Builds the image processor's input and output endpoints around SurfaceTextures and connects
 * processors to TextureViews. createInput checks sizes and rotation before building a
 * SurfaceTextureInput, createOutput gives each output the shared NanoClock, and connectOutput
 * wraps a preview TextureViewConnection under a label. The WithDefaults and WithFieldOfView
 * variants adjust their arguments and then delegate to these three.
 */
package com.belrorix.camerakit;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.belrorix.camerakit.internal.NanoClock;

import java.io.Closeable;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import app.lens.CloseableUtilsKt;
import app.lens.SurfaceTextureInput;
import app.lens.SurfaceTextureOutput;
import app.lens.TextureViewConnection;

public final class ImageProcessorConnections {

    public static final ImageProcessor.Output createOutput(
            SurfaceTexture surfaceTexture,
            ImageProcessor.Output.Purpose purpose,
            int rotationDegrees) {
        // Unlike createInput, no argument is checked here, so a negative rotation or
        // Integer.MIN_VALUE is passed through unchanged.
        return new SurfaceTextureOutput(
                surfaceTexture,
                purpose,
                rotationDegrees,
                NanoClock.INSTANCE);
    }

    public static final ImageProcessor.Input createInput(
            SurfaceTexture surfaceTexture,
            int width,
            int height,
            int rotationDegrees,
            boolean isExternalSource,
            Callable<Float> horizontalFieldOfView,
            Callable<Float> verticalFieldOfView) {
        // Width and height must each be at least 1; zero or a negative value throws before any
        // input is created.
        if (width <= 0) {
            throw new IllegalArgumentException("Expected width to be greater than 0 but got: " + width);
        }
        if (height <= 0) {
            throw new IllegalArgumentException("Expected height to be greater than 0 but got: " + height);
        }
        // Rotation only has to be non-negative and has no upper bound, so a value such as 450 is
        // accepted as given.
        if (rotationDegrees < 0) {
            throw new IllegalArgumentException(
                    "Expected rotationDegrees to be equal or greater than 0 but got: " + rotationDegrees);
        }
        return new SurfaceTextureInput(
                surfaceTexture,
                width,
                height,
                rotationDegrees,
                isExternalSource,
                horizontalFieldOfView,
                verticalFieldOfView);
    }

    public static final <P extends ImageProcessor> Closeable connectOutput(
            P p,
            TextureView textureView,
            Set<? extends ImageProcessor.Output.Option> outputOptions) {
        // The connection always uses Purpose.PREVIEW, and the Closeable handed back is whatever
        // named returns for this connection and its label.
        return CloseableUtilsKt.named(
                new TextureViewConnection(
                        textureView,
                        p,
                        outputOptions,
                        ImageProcessor.Output.Purpose.PREVIEW),
                "ImageProcessor#connectOutput");
    }

    // Bit 2 of mask selects the default (empty) output options.
    public static Closeable connectOutputWithDefaults(
            ImageProcessor processor,
            TextureView view,
            Set set,
            int mask,
            Object marker) {
        // A mask of 2 or 3 replaces the given set with an empty one; a mask of 0 or 1 keeps it as
        // passed.
        if ((mask & 2) != 0) {
            set = Collections.emptySet();
        }
        return connectOutput(processor, view, set);
    }

    public static final ImageProcessor.Input createInputWithFieldOfView(
            SurfaceTexture surfaceTexture,
            int width,
            int height,
            int rotationDegrees,
            boolean isExternalSource,
            float horizontalFieldOfView,
            float verticalFieldOfView) {
        // Each fixed float is wrapped in a Callable that returns the same value on every call, and
        // the call still goes through createInput's size and rotation checks.
        return createInput(
                surfaceTexture,
                width,
                height,
                rotationDegrees,
                isExternalSource,
                () -> horizontalFieldOfView,
                () -> verticalFieldOfView);
    }

    // Bits 2 and 4 of mask select the default purpose and rotation.
    public static ImageProcessor.Output createOutputWithDefaults(
            SurfaceTexture texture,
            ImageProcessor.Output.Purpose purpose,
            int rotationDegrees,
            int mask,
            Object marker) {
        // For example, mask 6 gives PREVIEW with rotation Integer.MIN_VALUE whatever was passed,
        // mask 4 keeps the purpose but still forces Integer.MIN_VALUE, and mask 0 passes both
        // through.
        return createOutput(
                texture,
                (mask & 2) != 0 ? ImageProcessor.Output.Purpose.PREVIEW : purpose,
                (mask & 4) != 0 ? Integer.MIN_VALUE : rotationDegrees);
    }
}
