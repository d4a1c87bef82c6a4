package app.lens;

import com.belrorix.camerakit.internal.FrameDropResult;
import com.belrorix.camerakit.internal.MediaCase;

public final class FrameCoordinator {

    public final boolean dropDuplicates;

    public int droppedFrameCount;

    public int repeatedFrameCount;

    public int frameCount;

    public long lastTimestamp;

    public long maxTimestamp;
    public final MediaTransactionLogger log;

    public FrameCoordinator(boolean dropDuplicates, long maxTimestamp) {
        this.dropDuplicates = dropDuplicates;
        this.maxTimestamp = maxTimestamp;
        MediaCase mediaCase = MediaCase.COMMON;
        Preconditions6.checkNotNullParameter(mediaCase, "mediaCase");
        int id = IdCounter.counter.incrementAndGet();
        DataRecord dataRecord = new DataRecord(mediaCase, id, null);
        dataRecord.toString();
        this.log = new MediaTransactionLogger("FrameCoordinator", dataRecord);
        this.lastTimestamp = -1L;
    }

    public final FrameResult onFrame(long timestamp, boolean keepRepeated) {
        this.frameCount++;
        // A timestamp not newer than the last accepted one marks a repeated frame.
        boolean repeated = timestamp <= this.lastTimestamp;
        if (repeated) {
            this.repeatedFrameCount++;
            if (this.dropDuplicates && !keepRepeated) {
                this.droppedFrameCount++;
                return new FrameResult(FrameDropResult.DROP_FRAME, true, false, 4, null);
            }
        } else {
            long max = this.maxTimestamp;
            if (max != -1L && timestamp > max) {
                this.log.getClass();
                return new FrameResult(FrameDropResult.DROP_FRAME, false, true, 2, null);
            }
        }
        this.lastTimestamp = timestamp;
        return new FrameResult(FrameDropResult.SUCCESS, repeated, false, 4, null);
    }
}
