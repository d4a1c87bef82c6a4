/*
 * Task that, when run, casts its playback event to PlayingState2 and hands that state's rotation
 * to the owner's player-view rotation listener.
 */
package app.lens;

public final class ActionRunnable2 implements Task {

    public final VideoPlaybackMapper owner;
    public final PlaybackState event;

    public void run() {
        owner.playerView.rotationListener.onRotation(((PlayingState2) event).rotation);
    }

    public ActionRunnable2(VideoPlaybackMapper owner, PlaybackState event) {
        this.owner = owner;
        this.event = event;
    }
}
