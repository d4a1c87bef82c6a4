/*
 * Defines a closeable camera session that exposes its lenses component and one combined processors
 * object, plus a builder that gathers an image processor, a source provider, lenses setup, a
 * target view stub and an error handler before build() returns the CameraKit.
 */
package com.belrorix.camerakit;

import android.view.ViewStub;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.Closeable;

public interface CameraKit extends Closeable {

    Defaults DEFAULTS = Defaults.INSTANCE;

    LensesComponent getLensesComponent();

    CameraKitProcessors getProcessors();

    interface CameraKitBuilder {

        CameraKitBuilder withImageProcessorProvider(Source<ImageProcessor> processor);

        CameraKitBuilder withSourceProvider(Source<MediaProcessor> provider);

        CameraKitBuilder withLensesBuilder(
                rf.ValueCallback<LensesComponent.Builder> builder);

        CameraKitBuilder into(ViewStub viewStub, boolean isTextureView);

        CameraKitBuilder withErrorHandler(rf.ValueCallback<Throwable> handler);

        CameraKit build();

    }

    /**
     * Merges six processor and source roles into one type, so the single object from
     * getProcessors() can be handed to any API that expects one of them.
     */
    interface CameraKitProcessors
            extends ImageProcessor,
            AudioSource,
            UserProcessor,
            LocationProcessor,
            VideoSource,
            MediaProcessor {
    }

    /**
     * The private constructor leaves INSTANCE as the only Defaults object, reached through
     * CameraKit.DEFAULTS.
     */
    final class Defaults {
        final static Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
