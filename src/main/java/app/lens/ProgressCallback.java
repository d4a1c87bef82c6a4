package app.lens;

import com.belrorix.camerakit.internal.ProcessingException2;

public interface ProgressCallback extends BufferCodec<ChunkBuffer, OffsetTimeline, ProcessingException2> {
    void onProgress(long j);
}
