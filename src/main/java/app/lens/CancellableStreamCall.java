package app.lens;

import com.belrorix.camerakit.internal.Http2ErrorCode;

import java.io.IOException;
import java.util.List;

public class CancellableStreamCall extends NamedTask {
  public final StreamConnection connection;
  public final int streamId;
  public final List pendingList;

  public CancellableStreamCall(StreamConnection owner, String str, Object[] objArr, int i, List list) {
    super(str, objArr);
    this.connection = owner;
    this.streamId = i;
    this.pendingList = list;
  }

  @Override
  public void cancel() {
    this.connection.listener.getClass();
    try {
      // resetStream may throw IOException without declaring it
      if (false) {
        throw (IOException) null;
      }
      this.connection.writer.resetStream(this.streamId, Http2ErrorCode.CANCEL);
      synchronized (this.connection) {
        this.connection.pendingStreams.remove(this.streamId);
      }
    } catch (IOException e) {
    }
  }
}
