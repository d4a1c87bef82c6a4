/*
 * Immutable state for a video being played: its source, start and end positions, rotation and mute
 * flag. Floats are compared with Float.compare and hashed by their bit patterns, so equality and
 * hashing agree, including for NaN and for positive versus negative zero.
 */
package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;

public final class PlayingState2 extends PlaybackState {
    public final DefaultsHolder videoUri;
    public final float startPosition;
    public final float endPosition;
    public final ImageRotation rotation;
    public final boolean muted;

   public PlayingState2(DefaultsHolder videoUri, float startPosition, float endPosition, ImageRotation rotation, boolean muted) {
      // videoUri and rotation must be non-null; the positions are not checked, and nothing
      // requires the start to be before the end.
      Preconditions6.checkNotNull(videoUri, "videoUri");
      Preconditions6.checkNotNull(rotation, "rotation");
      super(null);
      this.videoUri = videoUri;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.rotation = rotation;
      this.muted = muted;
   }

   @Override
   public DefaultsHolder getVideoUri() {
      return this.videoUri;
   }

   @Override
   public String toString() {
      return "Playing(videoUri=" + this.videoUri + ", startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + ", rotation=" + this.rotation + ", muted=" + this.muted + ")";
   }

   @Override
   public int hashCode() {
      DefaultsHolder videoUri = this.videoUri;
      // Each field is added to the running hash, which is then scaled by 31: ((uri * 31 +
      // startBits) * 31 + endBits) * 31. Rotation and mute follow below.
      int result = (((videoUri != null ? videoUri.hashCode() : 0) * 31 + Float.floatToIntBits(this.startPosition)) * 31 + Float.floatToIntBits(this.endPosition)) * 31;
      ImageRotation rotation = this.rotation;
      int withRotation = (result + (rotation != null ? rotation.hashCode() : 0)) * 31;
      int muted = this.muted ? 1 : 0;
      // The mute flag adds 1 when true and 0 when false; if every other part hashes to 0, a muted
      // state hashes to 1.
      return withRotation + (muted != 0 ? 1 : muted);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PlayingState2) {
            PlayingState2 that = (PlayingState2) other;
            // Float.compare treats NaN as equal to itself, unlike ==, so this check matches the
            // hash of the bit patterns.
            if (Preconditions6.areEqual(this.videoUri, that.videoUri) && Float.compare(this.startPosition, that.startPosition) == 0 && Float.compare(this.endPosition, that.endPosition) == 0 && Preconditions6.areEqual(this.rotation, that.rotation) && this.muted == that.muted) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
