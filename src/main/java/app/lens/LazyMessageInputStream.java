package app.lens;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class LazyMessageInputStream extends InputStream implements StreamMarker, Sentinel {
   public EventMarker message;
   public final ProtoParser<?> parser;
   public ByteArrayInputStream bufferedStream;

   public LazyMessageInputStream(EventMarker message, ProtoParser<?> parser) {
      super();
      this.message = message;
      this.parser = parser;
   }

   @Override
   public int available() {
      if(this.message != null) {
         return ((GeneratedMessageLite)this.message).s();
      } else if(this.bufferedStream != null) {
         return this.bufferedStream.available();
      } else {
         return 0;
      }
   }

   @Override
   public int read() {
      if(this.message != null) {
         this.bufferedStream = new ByteArrayInputStream(((SerializableMessage)this.message).toByteArray());
         this.message = null;
      }

      return this.bufferedStream != null?this.bufferedStream.read():-1;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      if(this.message != null) {
         int size = ((GeneratedMessageLite)this.message).s();
         if(size == 0) {
            this.message = null;
            this.bufferedStream = null;
            return -1;
         } else {
            if(length >= size) {
               // The whole message fits, so it is written straight into the caller's buffer.
               Logger logger = CodedOutput.logger;
               CodedOutput output = new ArrayCodedOutput(buffer, offset, size);
               ((GeneratedMessageLite)this.message).l(output);
               output.checkNoSpaceLeft();
               this.message = null;
               this.bufferedStream = null;
               return size;
            }

            this.bufferedStream = new ByteArrayInputStream(((SerializableMessage)this.message).toByteArray());
            this.message = null;
         }
      }

      return this.bufferedStream != null?this.bufferedStream.read(buffer, offset, length):-1;
   }
}
