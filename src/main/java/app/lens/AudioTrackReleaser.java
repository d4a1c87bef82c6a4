package app.lens;

import android.media.AudioTrack;

public class AudioTrackReleaser extends Thread {

    public final AudioSinkOwner owner;
    public final AudioTrack track;

    @Override
    public void run() {
        try {
            track.flush();
            track.release();
        } finally {
            this.owner.releaseCondition.open();
        }
    }

    public AudioTrackReleaser(AudioSinkOwner audioSinkOwner, AudioTrack audioTrack) {
        super();
        this.owner = audioSinkOwner;
        this.track = audioTrack;
    }

}
