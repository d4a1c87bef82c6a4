/*
 * Timeline that repeats a wrapped timeline loopCount times and reports its period and window
 * counts multiplied by that repeat count.
 */
package app.lens;

import com.belrorix.camerakit.internal.b1_2;

public final class LoopingMediaSource extends WrappingTimeline {

    public final Timeline timeline2;
    public final int periodCount;
    public final int windowCount;
    public final int repeatCount;

    public int getPeriodCount() {
        return periodCount * repeatCount;
    }

    public int getWindowCount() {
        return windowCount * repeatCount;
    }

    public LoopingMediaSource(Timeline timeline, int loopCount) {
        super(false, new IntValueProvider(loopCount));
        boolean withinLimit = false;
        timeline2 = timeline;
        periodCount = timeline.getPeriodCount();
        windowCount = timeline.getWindowCount();
        repeatCount = loopCount;
        // The guard keeps periodCount * repeatCount within int range. With 3 periods, loopCount
        // may be at most 715827882 (Integer.MAX_VALUE / 3); a larger value passes false to b1_2.h.
        // With zero periods the check is skipped.
        if (periodCount > 0) {
            if (loopCount <= Integer.MAX_VALUE / periodCount) {
                withinLimit = true;
            }

            b1_2.h(withinLimit, "LoopingMediaSource contains too many periods");
        }

    }
}
