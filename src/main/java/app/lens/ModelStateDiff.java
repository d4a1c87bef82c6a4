/*
 * Mutable snapshot of left and right settings, with a static check that reports whether a second
 * snapshot differs from the first in the fields that matter.
 */
package app.lens;

public final class ModelStateDiff {
    public boolean leftEnabled;
    public TrackParams track;
    public int leftMode;
    public int rightMode;
    public int leftStart;
    public int leftEnd;
    public int rightStart;
    public int rightEnd;
    public boolean rightEnabled;
    public int leftWidth;
    public int rightWidth;
    public boolean leftFlag;
    public boolean rightFlag;
    public boolean leftLevel;
    public boolean leftActive;
    public int leftOffset;

    public ModelStateDiff() {
    }

    public ModelStateDiff(Placeholder9 placeholder) {
        this();
    }

    /**
     * Returns false whenever the first snapshot has leftEnabled unset, whatever the second holds,
     * so differs(a, b) and differs(b, a) can disagree.
     */
    public static boolean differs(ModelStateDiff modelStateDiff, ModelStateDiff modelStateDiff2) {
        if (!modelStateDiff.leftEnabled) {
            return false;
        }
        // A change counts here if the second snapshot is disabled or if the widths or leftFlag
        // differ. leftLevel is compared only when rightFlag is set on both snapshots.
        if (!modelStateDiff2.leftEnabled || modelStateDiff.leftWidth != modelStateDiff2.leftWidth || modelStateDiff.rightWidth != modelStateDiff2.rightWidth || modelStateDiff.leftFlag != modelStateDiff2.leftFlag || (modelStateDiff.rightFlag && modelStateDiff2.rightFlag && modelStateDiff.leftLevel != modelStateDiff2.leftLevel)) {
            return true;
        }
        // A leftMode change counts only when one side is 0: a change from 0 to 2 differs, but 1 to
        // 2 does not.
        if (modelStateDiff.leftMode != modelStateDiff2.leftMode && (modelStateDiff.leftMode == 0 || modelStateDiff2.leftMode == 0)) {
            return true;
        }
        // Start/end pairs are compared only when both tracks share orderType 0 (left pair) or 1
        // (right pair); mixed order types skip this step. track must be non-null on both
        // snapshots.
        int orderType = modelStateDiff.track.orderType;
        if (orderType == 0 && modelStateDiff2.track.orderType == 0) {
            if (modelStateDiff.leftStart != modelStateDiff2.leftStart || modelStateDiff.leftEnd != modelStateDiff2.leftEnd) {
                return true;
            }
        } else if (orderType == 1 && modelStateDiff2.track.orderType == 1 && (modelStateDiff.rightStart != modelStateDiff2.rightStart || modelStateDiff.rightEnd != modelStateDiff2.rightEnd)) {
            return true;
        }
        boolean leftActive = modelStateDiff.leftActive;
        if (leftActive != modelStateDiff2.leftActive) {
            return true;
        }
        // leftOffset matters only when both snapshots are leftActive; inactive snapshots ignore
        // it.
        return leftActive && modelStateDiff2.leftActive && modelStateDiff.leftOffset != modelStateDiff2.leftOffset;
    }
}
