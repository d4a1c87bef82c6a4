/*
 * Immutable event value carrying a face count and a camera-facing code, with value equality over
 * both fields.
 */
package app.lens;

public final class FaceCountChanged extends AbstractConfigBase {
   public final int faceCount;
   public final int cameraFacing;

   public FaceCountChanged(int faceCount, int cameraFacing) {
      super(null);
      this.faceCount = faceCount;
      this.cameraFacing = cameraFacing;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FaceCountChanged) {
            FaceCountChanged that = (FaceCountChanged)other;
            // Two events are equal only when both the face count and the camera facing match.
            if (this.faceCount == that.faceCount && this.cameraFacing == that.cameraFacing) {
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
      // For faceCount 2 and cameraFacing 1 the hash is 2 * 31 + 1 = 63, while the swapped pair (1,
      // 2) gives 33, so field order matters.
      int result = this.faceCount;
      return result * 31 + this.cameraFacing;
   }

   @Override
   public String toString() {
      return "OnFaceCountChanged(faceCount=" + this.faceCount + ", cameraFacing=" + this.cameraFacing + ")";
   }
}
