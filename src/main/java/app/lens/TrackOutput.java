package app.lens;

import com.belrorix.camerakit.internal.TrackInfo;

import java.io.IOException;

public interface TrackOutput {
    void formatChanged(TrackInfo format);
    void sampleData(BufferReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CacheKey3 cryptoData);
    int readSample(SampleSource input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;
}
