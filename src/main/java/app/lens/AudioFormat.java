package app.lens;

public final class AudioFormat<T> {
   public final com.belrorix.camerakit.internal.c10 encoding;
   public final int sampleRate;
   public final int channels;
   public final int bytesPerChannel;
   public final int bufferSize;
   public final ObservableHandle<T> frameContainer;

   public AudioFormat(com.belrorix.camerakit.internal.c10 encoding, int sampleRate, int channels, int bytesPerChannel, int bufferSize, ObservableHandle<T> frameContainer) {
      Preconditions6.checkNotNull(encoding, "encoding");
      Preconditions6.checkNotNull(frameContainer, "frameContainer");
      this.encoding = encoding;
      this.sampleRate = sampleRate;
      this.channels = channels;
      this.bytesPerChannel = bytesPerChannel;
      this.bufferSize = bufferSize;
      this.frameContainer = frameContainer;
   }

   public final int getBufferSize() {
      return this.bufferSize;
   }

   public final int getChannels() {
      return this.channels;
   }

   public final int getSampleRate() {
      return this.sampleRate;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AudioFormat) {
            AudioFormat<?> format = (AudioFormat<?>) other;
            if (Preconditions6.areEqual(this.encoding, format.encoding) && this.sampleRate == format.sampleRate && this.channels == format.channels && this.bytesPerChannel == format.bytesPerChannel && this.bufferSize == format.bufferSize && Preconditions6.areEqual(this.frameContainer, format.frameContainer)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      com.belrorix.camerakit.internal.c10 encoding = this.encoding;
      int encodingHash;
      if (encoding != null) {
         encodingHash = encoding.hashCode();
      } else {
         encodingHash = 0;
      }

      ObservableHandle<T> frameContainer = this.frameContainer;
      int frameContainerHash;
      if (frameContainer != null) {
         frameContainerHash = frameContainer.hashCode();
      } else {
         frameContainerHash = 0;
      }

      return ((((encodingHash * 31 + this.sampleRate) * 31 + this.channels) * 31 + this.bytesPerChannel) * 31 + this.bufferSize) * 31 + frameContainerHash;
   }

   @Override
   public String toString() {
      return "AudioFormat(encoding=" + this.encoding + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ", bytesPerChannel=" + this.bytesPerChannel + ", bufferSize=" + this.bufferSize + ", frameContainer=" + this.frameContainer + ")";
   }
}
