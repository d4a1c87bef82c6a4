/*
 * Mutable bag of session options that the builder's with-methods write into and the session build
 * reads back. Only errorHandler and componentFactory start with defaults, a
 * MainThreadErrorConsumer and LensEventSink.INSTANCE. Every other reference starts null and
 * replaceViewStub starts false until set.
 */
package app.lens;

import android.view.ViewStub;

import androidx.lifecycle.LifecycleOwner;

import com.belrorix.camerakit.AudioSource;
import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.LocationProcessor;
import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.Source;
import com.belrorix.camerakit.UserProcessor;
import com.belrorix.camerakit.VideoSource;
import com.belrorix.camerakit.lenses.LensesComponent;

import rf.ValueSink;

public final class SessionConfig {
    public LifecycleOwner lifecycleOwner;
    /**
     * Written by the builder's withSourceProvider.
     */
    public Source<MediaProcessor> lensInput;
    public Source<AudioSource> lensesInput;
    public ValueSink<Throwable> errorHandler = new MainThreadErrorConsumer(null, 1, null);
    public ValueSink<LensesComponent.Builder> componentFactory = LensEventSink.INSTANCE;
    public Source<UserProcessor> mediaInput;
    public Source<VideoSource> captureInput;
    public Source<LocationProcessor> cameraInput;
    public Source<ImageProcessor> imageProcessor;
    public boolean replaceViewStub;
    public ViewStub viewStub;

    public SessionConfig() {
    }
}
