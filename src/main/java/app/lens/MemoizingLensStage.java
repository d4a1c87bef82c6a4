/*
 * Media-source stage around one child source. When limit is not Integer.MAX_VALUE it exposes the
 * child's timeline repeated limit times through RepeatingTimeline; at that maximum it wraps the
 * timeline in ForwardingSeekWrapper and passes period calls straight through. In repeated mode
 * createPeriod records each child period id against its outer id and each period against its child
 * id; adjustMediaPeriodId reads the first map and releasePeriod clears both.
 */
package app.lens;

import android.os.Handler;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class MemoizingLensStage extends MediaSourceManager {
    public final LensRenderer upstream;
    public final int limit;
    /**
     * Child period id to the outer id it was created for, filled only when a limit is set.
     */
    public final Map<PeriodId, PeriodId> forwardMapping;
    public final Map<PlaybackSource, PeriodId> reverseMapping;

    public MemoizingLensStage(LensRenderer mediaSource, int loopCount) {
        com.belrorix.camerakit.internal.b1_2.d(loopCount > 0);
        this.upstream = mediaSource;
        this.limit = loopCount;
        this.forwardMapping = new HashMap<>();
        this.reverseMapping = new HashMap<>();
    }

    @Override
    public void prepareInternal(TransferObserver mediaTransferListener) {
        this.transferListener = mediaTransferListener;
        // new Handler() binds to the calling thread's Looper, so preparation must run on a thread
        // that has one; both fields are set before the child is prepared.
        this.handler = new Handler();
        this.prepareChild(null, this.upstream);
    }

    @Override
    public PeriodId adjustMediaPeriodId(Object id, PeriodId mediaPeriodId) {
        // With a limit, an id that no created period maps back to gives null.
        return this.limit != Integer.MAX_VALUE ? this.forwardMapping.get(mediaPeriodId) : mediaPeriodId;
    }

    @Override
    public void refreshInternal(Object id, LensRenderer mediaSource, MediaTimeline timeline) {
        MediaTimeline wrapped;
        if (this.limit != Integer.MAX_VALUE) {
            wrapped = new RepeatingTimeline(timeline, this.limit);
        } else {
            wrapped = new ForwardingSeekWrapper(timeline);
        }

        this.refreshTimeline(wrapped);
    }

    // With a limit, the child is asked for the period named by the second part of the period uid.
    @Override
    public PlaybackSource createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        if (this.limit == Integer.MAX_VALUE) {
            return this.upstream.createPeriod(id, allocator, startPositionUs);
        }

        Object originalPeriodUid = id.uid;
        // With a limit the outer uid must be a Pair, or the cast throws ClassCastException; its
        // second element is the uid the child knows.
        Object loopingPeriodUid = ((Pair) originalPeriodUid).second;
        PeriodId childId;
        // When the uid already equals the child uid the id is reused; otherwise a copy with only
        // the uid replaced is built.
        if (originalPeriodUid.equals(loopingPeriodUid)) {
            childId = id;
        } else {
            childId = new PeriodId(loopingPeriodUid, id.groupIndex, id.indexInGroup, id.sequenceNumber, id.nextGroupIndex);
        }

        this.forwardMapping.put(childId, id);
        PlaybackSource mediaPeriod = this.upstream.createPeriod(childId, allocator, startPositionUs);
        this.reverseMapping.put(mediaPeriod, childId);
        return mediaPeriod;
    }

    @Override
    public void releasePeriod(PlaybackSource mediaPeriod) {
        // The child releases first; a period missing from reverseMapping, as every period created
        // without a limit is, leaves both maps unchanged.
        upstream.releasePeriod(mediaPeriod);
        PeriodId loopingMediaPeriodId = reverseMapping.remove(mediaPeriod);
        if (loopingMediaPeriodId != null) {
            forwardMapping.remove(loopingMediaPeriodId);
        }
    }
}
