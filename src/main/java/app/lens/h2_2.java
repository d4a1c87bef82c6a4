package app.lens;

import android.util.SparseArray;

public final class h2_2 {
    public final SparseArray<PictureParameterSet> ppsArray;
    public final SparseArray<SequenceParameterSet> spsArray;
    public final NalBitReader nalWriter;
    public final boolean hasExtraInfo;
    public boolean hasPendingSample;
    public boolean hasPendingFlag;
    public ModelStateDiff previousSliceHeader;
    public ModelStateDiff sliceHeader;
    public byte[] nalBuffer;

    public long position;
    public int nalUnitType;
    public int sliceCount;
    public long sampleTimeUs;
    public boolean isKeyframe;

    public long prevSampleTimeUs;
    public long prevSamplePosition;

    public final boolean hasIdrCheck;
    public final TrackOutput trackOutput;

    public boolean processSample(long position, int initialOffset, boolean isKeyframe, boolean fuOffset) {
        if (this.nalUnitType == 9 || (this.hasIdrCheck && ModelStateDiff.differs(this.sliceHeader, this.previousSliceHeader))) {
            if (isKeyframe && this.hasPendingSample) {
                int offset = ((int) (position - this.sampleTimeUs)) + initialOffset;
                trackOutput.sampleMetadata(this.prevSamplePosition,
                        this.isKeyframe ? 1 : 0,
                        (int) (this.sampleTimeUs - this.prevSampleTimeUs),
                        offset, null);
            }

            this.prevSampleTimeUs = this.sampleTimeUs;
            this.prevSamplePosition = this.position;
            this.isKeyframe = false;
            this.hasPendingSample = true;
        }
        if (hasExtraInfo) {
            fuOffset = this.sliceHeader.rightEnabled && (
                    this.sliceHeader.rightMode == 7 || this.sliceHeader.rightMode == 2);
        }
        this.isKeyframe |= this.nalUnitType == 5 || (fuOffset && this.nalUnitType == 1);
        return this.isKeyframe;
    }

    public void reset() {
        hasPendingSample = false;
        hasPendingFlag = false;
        sliceHeader.rightEnabled = false;
        sliceHeader.leftEnabled = false;
    }

    public h2_2(TrackOutput trackOutput, boolean hasExtraInfo, boolean hasIdrCheck) {
        this.trackOutput = trackOutput;
        this.hasExtraInfo = hasExtraInfo;
        this.hasIdrCheck = hasIdrCheck;
        this.ppsArray = new SparseArray<PictureParameterSet>();
        this.spsArray = new SparseArray<SequenceParameterSet>();
        this.previousSliceHeader = new ModelStateDiff(null);
        this.sliceHeader = new ModelStateDiff(null);
        this.nalBuffer = new byte[128];
        this.nalWriter = new NalBitReader(this.nalBuffer, 0, 0);
        this.reset();
    }
}
