package app.lens;

import android.net.Uri;

import com.belrorix.camerakit.internal.b1_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class PrefixedDecodingSource implements StreamDataSource {
   public final StreamDataSource upstream;
   public int bytesUntilMetadata;
   public final Tagged5 listener;
   public final int metadataInterval;
   public final byte[] singleByte;

   public PrefixedDecodingSource(StreamDataSource upstream, int i, Tagged5 listener) {
      super();
      boolean flag = true;
      if(i <= 0) {
         flag = false;
      }

      b1_2.d(flag);
      this.upstream = upstream;
      this.metadataInterval = i;
      this.listener = listener;
      this.singleByte = new byte[1];
      this.bytesUntilMetadata = this.metadataInterval;
   }

   @Override
   public final void addTransferListener(LensMarker13 transferListener) {
      this.upstream.addTransferListener(transferListener);
   }

   @Override
   public final void close() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Map<String, List<String>> getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }

   @Override
   public final long open(DataSpec2 dataSpec) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int read(byte[] bArr, int i, int i1) throws IOException {
      if(this.bytesUntilMetadata == 0) {
         boolean flag1 = false;
         readMetadata: {
            if(this.upstream.read(this.singleByte, 0, 1) != -1) {
               // The length byte counts blocks of 16 bytes
               int length = (this.singleByte[0] & 255) << 4;
               if(length != 0) {
                  byte[] metadata = new byte[length];
                  int offset = 0;
                  int read;
                  for(int remaining = length; remaining > 0; remaining -= read) {
                     read = this.upstream.read(metadata, offset, remaining);
                     if(read == -1) {
                        break readMetadata;
                     }

                     offset += read;
                  }

                  // Drop the trailing zero padding
                  while(length > 0 && metadata[length - 1] == 0) {
                     length--;
                  }

                  if(length > 0) {
                     ParsableBytes data = new ParsableBytes(metadata, length);
                     ProgressivePeriod.Loadable loadable = (ProgressivePeriod.Loadable)this.listener;
                     long timeUs = !loadable.seenMetadata ? loadable.seekTimeUs : Math.max(loadable.period.getLargestQueuedTimestamp(), loadable.seekTimeUs);
                     int size = data.bytesLeft();
                     SampleOutput output = loadable.metadataOutput;
                     output.sampleData(data, size);
                     output.sampleMetadata(timeUs, 1, size, 0, null);
                     loadable.seenMetadata = true;
                  }
               }

               flag1 = true;
            }
         }

         if(!flag1) {
            return -1;
         }

         this.bytesUntilMetadata = this.metadataInterval;
      }

      int i4 = this.upstream.read(bArr, i, Math.min(this.bytesUntilMetadata, i1));
      if(i4 != -1) {
         this.bytesUntilMetadata -= i4;
      }

      return i4;
   }
}
