package app.lens;

import com.belrorix.camerakit.internal.StreamParseException;

public interface StreamCallback {

    void reset();

    void onRequest(MediaClock mediaClock, ExtractorOutput extractorOutput, IdGenerator idGenerator);

    void onWrite(BufferReader bufferReader, int fragmentSize) throws StreamParseException;

}
