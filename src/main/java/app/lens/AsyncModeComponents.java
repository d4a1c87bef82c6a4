package app.lens;

import android.os.Handler;

public final class AsyncModeComponents {
    public VideoEncoder encoder;
    public LensState2 bridge;
    public EventObserver onEventObserver;
    public Handler asyncVideoEncoderHandler;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AsyncModeComponents) {
                AsyncModeComponents asyncModeComponents = (AsyncModeComponents)obj;
                if (Preconditions6.areEqual(this.encoder, asyncModeComponents.encoder) && Preconditions6.areEqual(this.bridge, asyncModeComponents.bridge) &&
                        Preconditions6.areEqual(this.onEventObserver, asyncModeComponents.onEventObserver) &&
                        Preconditions6.areEqual(this.asyncVideoEncoderHandler, asyncModeComponents.asyncVideoEncoderHandler)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensState2 lensState;
        EventObserver eventObserver;
        Handler handler;

        int result = 0;
        VideoEncoder videoEncoder = this.encoder;
        int videoEncoderHash = (videoEncoder != null ? videoEncoder.hashCode() : 0) * 31;

        lensState = this.bridge;
        int lensStateHash = (videoEncoderHash + (lensState != null ? lensState.hashCode() : 0)) * 31;

        eventObserver = this.onEventObserver;
        int eventObserverHash = (lensStateHash + (eventObserver != null ? eventObserver.hashCode() : 0)) * 31;

        handler = this.asyncVideoEncoderHandler;
        if (handler != null) {
            result = handler.hashCode();
        }
        return eventObserverHash + result;
    }

    @Override
    public String toString() {
        return "AsyncModeComponents(encoder=" + this.encoder + ", bridge=" + this.bridge + ", onEventObserver=" + this.onEventObserver +
                ", asyncVideoEncoderHandler=" + this.asyncVideoEncoderHandler + ")";
    }


}
