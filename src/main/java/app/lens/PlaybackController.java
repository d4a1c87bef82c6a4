package app.lens;

import android.os.Handler;

public interface PlaybackController {
    abstract void attach(OutputConsumer consumer, LensFeatureKey key, Handler handler);

    abstract NamedBase getOutput();

    abstract void pause();

    abstract void release();

    abstract void start();

    abstract void stop();
}
