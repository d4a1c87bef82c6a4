package app.lens;

public final class VideoMedia extends SchedulerPair {
   public final DefaultsHolder uri;
   public final DefaultsHolder thumbnailUri;
   public final long durationMs;

   public VideoMedia(DefaultsHolder uri, DefaultsHolder thumbnailUri, long durationMs) {
      Preconditions6.i(uri, "uri");
      Preconditions6.i(thumbnailUri, "thumbnailUri");
      super(null);
      this.uri = uri;
      this.thumbnailUri = thumbnailUri;
      this.durationMs = durationMs;
   }

   @Override
   public DefaultsHolder mainScheduler() {
      return this.thumbnailUri;
   }

   @Override
   public DefaultsHolder ioScheduler() {
      return this.uri;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VideoMedia) {
            VideoMedia video = (VideoMedia)other;
            if (Preconditions6.f(this.uri, video.uri) && Preconditions6.f(this.thumbnailUri, video.thumbnailUri) && this.durationMs == video.durationMs) {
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
      DefaultsHolder holder = this.uri;
      int uriHash;
      if (holder != null) {
         uriHash = holder.hashCode();
      } else {
         uriHash = 0;
      }

      int result = uriHash * 31;
      holder = this.thumbnailUri;
      int thumbnailHash;
      if (holder != null) {
         thumbnailHash = holder.hashCode();
      } else {
         thumbnailHash = 0;
      }

      long duration = this.durationMs;
      return (result + thumbnailHash) * 31 + (int)(duration ^ duration >>> 32);
   }

   @Override
   public String toString() {
      return "Video(uri=" + this.uri + ", thumbnailUri=" + this.thumbnailUri + ", durationMs=" + this.durationMs + ")";
   }
}
