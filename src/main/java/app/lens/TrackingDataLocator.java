package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.oh4;

import java.io.File;

public final class TrackingDataLocator implements Flagged2 {
    public final Context context;
    public final LazyValue lazyTrackingDir;

    public File trackingDataFile() {
        MainThreadGuard.checkNotMainThread("");
        return new File((File) lazyTrackingDir.getValue(), "trackingData");
    }

    public TrackingDataLocator(Context context) {
        this.context = context;
        oh4 initializer = new oh4(this);
        LazyValue lazyValue = LazyFactory.createLazyDefault(initializer);
        this.lazyTrackingDir = lazyValue;
    }
}
