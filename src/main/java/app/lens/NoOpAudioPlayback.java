/*
 * Audio playback service that plays nothing. isPlaying always answers false, play, setVolume and
 * stop only check their name argument, and setMainVolume ignores its input. One shared instance is
 * provided.
 */
package app.lens;

import com.looksery.sdk.audio.AudioPlaybackService;

public final class NoOpAudioPlayback implements AudioPlaybackService {

    public static final NoOpAudioPlayback instance = new NoOpAudioPlayback();

    @Override
    public boolean isPlaying(String name) {
        Preconditions6.checkNotNull(name, "p0");
        return false;
    }

    @Override
    public void play(String name, int loops) {
        Preconditions6.checkNotNull(name, "p0");
    }

    @Override
    public void setMainVolume(float volume, boolean immediate) {
    }

    @Override
    public void setVolume(String name, float volume) {
        Preconditions6.checkNotNull(name, "p0");
    }

    @Override
    public void stop(String name, boolean immediate) {
        Preconditions6.checkNotNull(name, "p0");
    }
}
