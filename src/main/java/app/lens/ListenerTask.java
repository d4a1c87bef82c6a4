/*
 * Named task that passes a stream to the reader connection's listener. If onStream throws
 * IOException, it logs at level 4 with the connection name. It then closes the stream with
 * PROTOCOL_ERROR and ignores any IOException from that close.
 */
package app.lens;

import com.belrorix.camerakit.internal.s09;

import java.io.IOException;

public class ListenerTask extends NamedRunnable {
    public final Listener stream;
    public final Http2ReaderTask readerTask;

    public ListenerTask(Http2ReaderTask readerTask, String str, Object[] objArr, Listener stream) {
        super(str, objArr);
        this.readerTask = readerTask;
        this.stream = stream;
    }

    @Override
    public void execute() {
        try {
            this.readerTask.connection.listener.onStream(this.stream);
        } catch (IOException e) {
            Logger.INSTANCE.log(4, "Http2Connection.Listener failure for " + this.readerTask.connection.name, e);
            try {
                this.stream.close(s09.PROTOCOL_ERROR);
            } catch (IOException unused) {
            }
        }
    }
}
