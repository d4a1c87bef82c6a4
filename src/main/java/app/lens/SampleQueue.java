package app.lens;

import android.os.Looper;

import java.io.EOFException;
import java.io.IOException;

public class SampleQueue implements TrackOutput {
      public final SampleDataQueue allocator;
      public int capacity;

      public final DrmSessionManager<?> drmSessionManager;
      public TypedMarker4<?> drmSession;
      public com.belrorix.camerakit.internal.TrackInfo downstreamFormat;
      public final SequencedEvent8 metadataQueue;
      public int[] flags;
      public int[] sourceIds;
      public long largestDiscardedTimestampUs;
      public long largestQueuedTimestampUs;
      public com.belrorix.camerakit.internal.TrackInfo[] formats;
      public boolean formatPending;
      public TaggedMarker listener;
      public long[] offsets;
      public long[] timesUs;
      public com.belrorix.camerakit.internal.TrackInfo upstreamFormat;
      public int length;
      public int absoluteFirstIndex;
      public boolean pendingFormatAdjustment;
      public int readPosition;
      public boolean upstreamKeyframeRequired;
      public CacheKey3[] tags;
      public int readIndex;
      public com.belrorix.camerakit.internal.TrackInfo lastSampleFormat;
      public int[] sizes;
     public SampleQueue(LensMarker14 chunkSource, DrmSessionManager<?> drmSessionManager) {
        this.allocator = new SampleDataQueue(chunkSource);

        this.drmSessionManager = drmSessionManager;
        this.metadataQueue = new SequencedEvent8();
        this.capacity = 1000;
        this.sourceIds = new int[1000];
        this.offsets = new long[1000];
        this.timesUs = new long[1000];
        this.flags = new int[1000];
        this.sizes = new int[1000];
        this.tags = new CacheKey3[1000];
        this.formats = new com.belrorix.camerakit.internal.TrackInfo[1000];
        this.largestDiscardedTimestampUs = Long.MIN_VALUE;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.formatPending = true;
        this.pendingFormatAdjustment = true;
    }
     @Override
     public final void formatChanged(com.belrorix.camerakit.internal.TrackInfo format){
        boolean formatChanged;
        synchronized (this) {
            if (format != null) {
                this.formatPending = false;
                formatChanged = !com.belrorix.camerakit.internal.ParcelUtils.areEqual(format, this.upstreamFormat);
                if (formatChanged) {
                    this.upstreamFormat = com.belrorix.camerakit.internal.ParcelUtils.areEqual(format, this.lastSampleFormat) ? this.lastSampleFormat : format;
                }
            } else {
                this.formatPending = true;
                formatChanged = false;
            }
        }

            if (formatChanged) {
                TaggedMarker taggedMarker = this.listener;
                if(null==taggedMarker)return;
                ProgressiveMediaPeriod upstreamFormatChangedListener = (ProgressiveMediaPeriod) taggedMarker;
                upstreamFormatChangedListener.handler.post(upstreamFormatChangedListener.formatChangedRunnable);
            }

        }
     @Override
     public final int readSample(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException{
        SampleDataQueue allocator = this.allocator;
        int bytesToRead = allocator.preAppend(length);
        Segment segment = allocator.writeNode;
        int read = ((BufferingInputReader) input).read(segment.buffer.bytes, segment.toIndex(allocator.totalBytesWritten), bytesToRead);
        if (read == -1) {
            if (!allowEndOfInput) {
                throw new EOFException();
            }
            read = -1;
        } else {
            allocator.postAppend(read);
        }
        return read;
    }
    public final void discardToRead() {
        long discardPosition;
        synchronized (this) {
            int count = length;
            if (count == 0) {
                discardPosition = -1L;
            } else {
                discardPosition = discardSamples(count);
            }
        }
        this.allocator.discardDownstreamTo(discardPosition);
    }
    public synchronized boolean isReady(boolean loadingFinished) {
        if (!hasNextSample()) {
            return loadingFinished || this.upstreamKeyframeRequired || !(this.upstreamFormat == null || this.upstreamFormat == this.downstreamFormat);
        }
        int relativeIndex = getRelativeIndex(this.readIndex);
        if (this.formats[relativeIndex] != this.downstreamFormat) {
            return true;
        }
        return needsDrmSession(relativeIndex);
    }
    public void reset(boolean resetUpstreamFormat){
        SampleDataQueue dataQueue = this.allocator;
        Segment segment = dataQueue.firstNode;
        if (segment.closed) {
            Segment writeSegment = dataQueue.writeNode;
            int distance = (int) (writeSegment.start - segment.start);
            ByteChunk[] byteChunks = new ByteChunk[(distance / dataQueue.allocationLength) + (writeSegment.closed ? 1 : 0)];
            for (int index = 0; index < byteChunks.length; index++) {
                byteChunks[index] = segment.buffer;
                segment.buffer = null;
                Segment nextSegment = segment.next;
                segment.next = null;
                segment = nextSegment;
            }
            ((ByteSegmentPool) dataQueue.allocator).recycle(byteChunks);
        }
        Segment emptySegment = new Segment(0L, dataQueue.allocationLength);
        dataQueue.firstNode = emptySegment;
        dataQueue.readNode = emptySegment;
        dataQueue.writeNode = emptySegment;
        dataQueue.totalBytesWritten = 0L;
          ((ByteSegmentPool) dataQueue.allocator).trim();
        this.length = 0;
        this.absoluteFirstIndex = 0;
        this.readPosition = 0;
        this.readIndex = 0;
        this.pendingFormatAdjustment = true;
        this.largestDiscardedTimestampUs = Long.MIN_VALUE;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.upstreamKeyframeRequired = false;
        this.lastSampleFormat = null;
        if (resetUpstreamFormat) {
            this.upstreamFormat = null;
            this.formatPending = true;
        }
    }

      public final void readFormat(com.belrorix.camerakit.internal.TrackInfo format, PendingState state){
        state.format = format;
        com.belrorix.camerakit.internal.TrackInfo oldFormat = this.downstreamFormat;
        boolean isFirstFormat = oldFormat == null;
        SafeSource<?> newSession = null;
         com.belrorix.camerakit.internal.DrmInitData drmInitData = isFirstFormat ? null : oldFormat.drmInitData;
        this.downstreamFormat = format;
        if (this.drmSessionManager == DrmSessionManager.DUMMY) {
            return;
        }
          com.belrorix.camerakit.internal.DrmInitData drmInitData2 = format.drmInitData;
        state.drmSessionIncluded = true;
        state.drmSession = this.drmSession;
        // The current session stays when the DRM data did not change.
        if (!isFirstFormat && com.belrorix.camerakit.internal.ParcelUtils.areEqual(drmInitData, drmInitData2)) {
            return;
        }
        Looper.myLooper().getClass();
        if (drmInitData2 != null) {
            ((NoopObserver) this.drmSessionManager).getClass();
            newSession = new SafeSource<>(new com.belrorix.camerakit.internal.WrappedIOException(new com.belrorix.camerakit.internal.StatusException(1)));
        } else {
            DrmSessionManager<?> manager = this.drmSessionManager;
            MimeTypeUtil.getTrackType(format.sampleMimeType);
            manager.getClass();
        }
        this.drmSession = newSession;
        state.drmSession = newSession;
    }
     public final long discardSamples(int length){
        this.largestDiscardedTimestampUs = Math.max(this.largestDiscardedTimestampUs, getLargestQueuedTimestampUs(length));
        this.length -= length;
        this.absoluteFirstIndex += length;
        int relativeIndex = this.readPosition + length;
        this.readPosition = relativeIndex;
        int capacity = this.capacity;
        if (relativeIndex >= capacity) {
            this.readPosition = relativeIndex - capacity;
        }


        this.readIndex -= length;
        if (this.readIndex < 0) {
            this.readIndex = 0;
        }

        // With no samples left, the position is the end of the last discarded sample.
        if (this.length == 0) {
            int lastIndex = this.readPosition != 0 ? this.readPosition : capacity;
            lastIndex--;
            return this.offsets[lastIndex] + this.sizes[lastIndex];
        }
        return this.offsets[this.readPosition];
    }
     @Override
     public final void sampleData(BufferReader parsableByteArray, int byteCount){
        SampleDataQueue dataQueue = this.allocator;
        dataQueue.getClass();
        while (byteCount > 0) {
            int bytesAppended = dataQueue.preAppend(byteCount);
            Segment segment = dataQueue.writeNode;
            parsableByteArray.readBytes(segment.buffer.bytes, segment.toIndex(dataQueue.totalBytesWritten), bytesAppended);
            byteCount -= bytesAppended;
            dataQueue.postAppend(bytesAppended);
        }
    }
     @Override
     public final void sampleMetadata(long timeUs, int flags, int size, int offset, CacheKey3 cacheKey3){
        long sampleTimeUs = timeUs + 0L;
        long sampleOffset = (this.allocator.totalBytesWritten - size) - offset;
        boolean isLastSample = false;
        boolean isKeyframe = (flags & 1) != 0;
        synchronized (this) {
            if (this.pendingFormatAdjustment) {
                if (!isKeyframe) {
                    return;
                }
                this.pendingFormatAdjustment = false;
            }
            com.belrorix.camerakit.internal.Checks.checkState(!this.formatPending);
            if ((0x20000000 & flags) != 0) {
                isLastSample = true;
            }
            this.upstreamKeyframeRequired = isLastSample;
            this.largestQueuedTimestampUs = Math.max(this.largestQueuedTimestampUs, sampleTimeUs);
            int relativeIndex = getRelativeIndex(this.length);
            this.timesUs[relativeIndex] = sampleTimeUs;
            this.offsets[relativeIndex] = sampleOffset;
            this.sizes[relativeIndex] = size;
            this.flags[relativeIndex] = flags;
            this.tags[relativeIndex] = cacheKey3;
            com.belrorix.camerakit.internal.TrackInfo[] trackInfoArr = this.formats;
            com.belrorix.camerakit.internal.TrackInfo trackInfo = this.upstreamFormat;
            trackInfoArr[relativeIndex] = trackInfo;
            this.sourceIds[relativeIndex] = 0;
            this.lastSampleFormat = trackInfo;
            this.length++;
            int newLength = this.length;
            int oldCapacity = this.capacity;
            // The ring buffer is full: grow it and unwrap its contents to start at index 0.
            if (newLength == oldCapacity) {
                int newCapacity = oldCapacity + 1000;
                int[] newSourceIds = new int[newCapacity];
                long[] newOffsets = new long[newCapacity];
                long[] newTimesUs = new long[newCapacity];
                int[] newFlags = new int[newCapacity];
                int[] newSizes = new int[newCapacity];
                CacheKey3[] newTags = new CacheKey3[newCapacity];
                com.belrorix.camerakit.internal.TrackInfo[] newFormats = new com.belrorix.camerakit.internal.TrackInfo[newCapacity];
                int beforeWrap = oldCapacity - this.readPosition;
                System.arraycopy(this.offsets, this.readPosition, newOffsets, 0, beforeWrap);
                System.arraycopy(this.timesUs, this.readPosition, newTimesUs, 0, beforeWrap);
                System.arraycopy(this.flags, this.readPosition, newFlags, 0, beforeWrap);
                System.arraycopy(this.sizes, this.readPosition, newSizes, 0, beforeWrap);
                System.arraycopy(this.tags, this.readPosition, newTags, 0, beforeWrap);
                System.arraycopy(this.formats, this.readPosition, newFormats, 0, beforeWrap);
                System.arraycopy(this.sourceIds, this.readPosition, newSourceIds, 0, beforeWrap);
                int afterWrap = this.readPosition;
                System.arraycopy(this.offsets, 0, newOffsets, beforeWrap, afterWrap);
                System.arraycopy(this.timesUs, 0, newTimesUs, beforeWrap, afterWrap);
                System.arraycopy(this.flags, 0, newFlags, beforeWrap, afterWrap);
                System.arraycopy(this.sizes, 0, newSizes, beforeWrap, afterWrap);
                System.arraycopy(this.tags, 0, newTags, beforeWrap, afterWrap);
                System.arraycopy(this.formats, 0, newFormats, beforeWrap, afterWrap);
                System.arraycopy(this.sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
                this.offsets = newOffsets;
                this.timesUs = newTimesUs;
                this.flags = newFlags;
                this.sizes = newSizes;
                this.tags = newTags;
                this.formats = newFormats;
                this.sourceIds = newSourceIds;
                this.readPosition = 0;
                this.capacity = newCapacity;
            }
        }
    }
     public final long getLargestQueuedTimestampUs(int count){
        if (count == 0) {
            return Long.MIN_VALUE;
        }
        int relativeIndex = getRelativeIndex(count - 1);
        long largest = Long.MIN_VALUE;
        for (int index = 0; index < count; index++) {
            largest = Math.max(largest, this.timesUs[relativeIndex]);
            if ((this.flags[relativeIndex] & 1) != 0) {
                break;
            }
            relativeIndex--;
            if (relativeIndex == -1) {
                relativeIndex = this.capacity - 1;
            }
        }
        return largest;
    }
     public final boolean hasNextSample(){
        return this.readIndex != this.length;
    }
     public final int getRelativeIndex(int offset){
        int index = this.readPosition + offset;
        int capacity = this.capacity;
        return index < capacity ? index : index - capacity;
    }
     public final int findSampleBefore(int relativeStartIndex, int count, long timeUs, boolean keyframe){
        int sampleCountToTarget = -1;

        for (int index = 0; index < count && this.timesUs[relativeStartIndex] <= timeUs; index++) {
            if (!keyframe || (this.flags[relativeStartIndex] & 1) != 0) {
                sampleCountToTarget = index;
            }
            relativeStartIndex++;
            if (relativeStartIndex == this.capacity) {
                relativeStartIndex = 0;
            }
        }
        return sampleCountToTarget;
    }
    public final synchronized boolean seekTo(long timeUs, boolean allowTimeBeyondBuffer) {
        synchronized (this) {
            this.readIndex = 0;
            SampleDataQueue dataQueue = this.allocator;
            dataQueue.readNode = dataQueue.firstNode;
        }
        int relativeIndex = getRelativeIndex(0);
        if (hasNextSample() && timeUs >= this.timesUs[relativeIndex] && (timeUs <= this.largestQueuedTimestampUs || allowTimeBeyondBuffer)) {
            int findSampleBefore = findSampleBefore(relativeIndex, this.length - this.readIndex, timeUs, true);
            if (findSampleBefore == -1) {
                return false;
            }
            this.readIndex += findSampleBefore;
            return true;
        }
        return false;
    }

     public final boolean needsDrmSession(int relativeIndex){
        DrmSessionManager<?> drmSessionManager = this.drmSessionManager;
        DrmSessionManager<Object> dummyManager = DrmSessionManager.DUMMY;
        boolean needed = true;
        if (drmSessionManager == dummyManager) {
            return true;
        }
        TypedMarker4<?> drmSession = this.drmSession;
        if (drmSession != null) {
            if ((this.flags[relativeIndex] & 0x40000000) == 0) {
                drmSession.getClass();
            }
            needed = false;
        }
        return needed;
    }

}
