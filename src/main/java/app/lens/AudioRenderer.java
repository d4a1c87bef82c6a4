/*
 * Declares a renderer that is driven by playback position and elapsed realtime, reports whether it
 * is ready or ended, exposes a clock and takes a volume.
 */
package app.lens;

import com.belrorix.camerakit.internal.NetworkException;

public interface AudioRenderer extends PlaybackMessage.Target2 {
    TimedSource2 getClock();

    boolean isEnded();

    boolean isReady();

    void render(long positionUs, long elapsedRealtimeUs) throws NetworkException;

    void setVolume(float volume);
}
