package app.lens;

public abstract class TrackedState implements Player {
    public final MutableState tracker = new MutableState();

    public final boolean isReady() {
        PlayerImpl player = (PlayerImpl) this;
        return player.playbackInfo.playbackState == 3 && player.playWhenReady && player.suppressionReason == 0;
    }
}
