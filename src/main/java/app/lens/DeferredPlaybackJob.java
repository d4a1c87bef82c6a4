/*
 * Playback job that, when run, writes its stored index and timestamp to the owner's sink.
 */
package app.lens;

import java.io.IOException;

public class DeferredPlaybackJob extends PlaybackJob {

   public final Owner owner;
   public final int index;
   public final long timestamp;

   public DeferredPlaybackJob(Owner owner, String name, Object[] args, int index, long timestamp) {
      super(name, args);
      this.owner = owner;
      this.index = index;
      this.timestamp = timestamp;
   }

   @Override
   public void run() {
      // An IOException from the write is caught and dropped, so run never propagates it.
      try {
         this.owner.sink.write(this.index, this.timestamp);
      } catch (IOException e) {
      }
   }
}
