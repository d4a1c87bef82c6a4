package app.lens;

import com.belrorix.camerakit.AudioSource;

import provider.ValueProvider;

public final class LazyProviderHolder implements Marker30 {
    public volatile ValueProvider<AudioSource.Input.AudioFrame> lazyValue;
}
