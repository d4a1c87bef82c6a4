/*
 * Base state that carries a LensId and two flag getters reading FilterInfo from four subtypes. For
 * FilterOnState, Loaded, FirstFrameReady and TurnedOffState, isEnabled returns
 * filterInfo.isFullTouchBlocking and isActive returns filterInfo.supportsTouch. Any other subtype
 * returns false from both getters without reading a FilterInfo.
 */
package app.lens;

public abstract class TransitionState extends BaseSavedState {
    public final LensId state;

    public TransitionState(LensId LensId) {
        super(null);
        this.state = LensId;
    }

    /**
     * The marker argument is ignored; this overload delegates straight to the single-argument
     * constructor.
     */
    public TransitionState(LensId lensId, ViewBuilderMarker marker) {
        this(lensId);
    }

    public final boolean isEnabled() {
        FilterInfo filterInfo;
        if (this instanceof FilterOnState) {
            filterInfo = ((FilterOnState) this).filterInfo;
        } else if (this instanceof Loaded) {
            filterInfo = ((Loaded) this).filterInfo;
        } else if (this instanceof FirstFrameReady) {
            filterInfo = ((FirstFrameReady) this).filterInfo;
        } else if (this instanceof TurnedOffState) {
            filterInfo = ((TurnedOffState) this).filterInfo;
        } else {
            return false;
        }
        return filterInfo.isFullTouchBlocking;
    }

    public final boolean isActive() {
        FilterInfo filterInfo;
        if (this instanceof FilterOnState) {
            filterInfo = ((FilterOnState) this).filterInfo;
        } else if (this instanceof Loaded) {
            filterInfo = ((Loaded) this).filterInfo;
        } else if (this instanceof FirstFrameReady) {
            filterInfo = ((FirstFrameReady) this).filterInfo;
        } else if (this instanceof TurnedOffState) {
            filterInfo = ((TurnedOffState) this).filterInfo;
        } else {
            return false;
        }
        return filterInfo.supportsTouch;
    }
}
