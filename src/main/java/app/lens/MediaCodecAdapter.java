package app.lens;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecAdapter {
   void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags);

   void flush();

   int dequeueInputBuffer(long timeoutUs);

   void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

   int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs);

   void setCallback(MediaCodecCallback callback, Handler handler);

   void setParameters(Bundle params);

   String getName();

   ByteBuffer getInputBuffer(int index);

   ByteBuffer getOutputBuffer(int index);

   ByteBuffer[] getInputBuffers();

   ByteBuffer[] getOutputBuffers();

   MediaFormat getOutputFormat();

   void setFlag(int index, boolean flag);

   void start();

   void stop();

   void release();
}
