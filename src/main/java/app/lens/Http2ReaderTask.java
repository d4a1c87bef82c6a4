package app.lens;

import com.belrorix.camerakit.internal.s09;

import java.io.IOException;

public class Http2ReaderTask extends NamedTask implements ConnectionReader {
    public final Http2Session frameWriter;
    public final Http2FrameReader frameReader;

    public Http2ReaderTask(Http2Session connection, Http2FrameReader writer) {
        super("OkHttp %s", connection.connectionName);
        this.frameWriter = connection;
        this.frameReader = writer;
    }
    @Override
    public void execute() {
        s09 connectionErrorCode = s09.INTERNAL_ERROR;
        s09 streamErrorCode = s09.INTERNAL_ERROR;
        try {
            frameReader.readConnectionPreface(this);
            // read frames until the reader reports the end
            while (frameReader.nextFrame(false, this)) {
            }
            connectionErrorCode = s09.NO_ERROR;
            streamErrorCode = s09.CANCEL;
        } catch (IOException e) {
            connectionErrorCode = s09.PROTOCOL_ERROR;
            streamErrorCode = s09.PROTOCOL_ERROR;
        } finally {
            try {
                frameWriter.close(connectionErrorCode, streamErrorCode);
            } catch (IOException ignored) {
            }
            HttpUtil.closeQuietly(frameReader);
        }
    }

}
