/*
 * Named task that holds the session and the stream id it resets when cancel runs.
 */
package app.lens;

import com.belrorix.camerakit.internal.Http2ErrorCode;

import java.io.IOException;
import java.util.List;

/**
 * HTTP/2流取消任务
 * 
 * 向对端发送 CANCEL 重置帧，通知其停止发送该流的数据，
 * 并从连接的待处理集合中移除该流。
 */
public class StreamCancelCall extends NamedTask {
   public final Http2Session source;
   public final int streamId;
   public final List pending;

   @Override
   public void cancel() {
      // Dereferencing streamListener makes a null listener throw NullPointerException before any
      // frame is written.
      this.source.streamListener.getClass();

      try {
         // 让编译器接受下面对 IOException 的捕获
         if (false) {
            throw (IOException) null;
         }
         // If writing the reset throws IOException, the exception is swallowed and the stream
         // stays in pendingStreams. The stream is removed, under the session lock, only after a
         // successful write.
         this.source.writer.resetStream(this.streamId, Http2ErrorCode.CANCEL);

         synchronized(this.source) {
            this.source.pendingStreams.remove(this.streamId);
         }
      } catch (IOException e) {
      }

   }

   public StreamCancelCall(Http2Session connection, String name, Object[] args, int streamId, List pending, boolean flag) {
      super(name, args);
      this.source = connection;
      this.streamId = streamId;
      this.pending = pending;
   }
}
