package app.lens;

public final class WithFaceInfo extends ImageSource {
   public final DefaultsHolder uri;
   public final int height;
   public final int width;
   public final com.belrorix.camerakit.internal.bb4 rotation;
   public final FaceRect face;

   public WithFaceInfo(DefaultsHolder uri, int height, int width, com.belrorix.camerakit.internal.bb4 rotation, FaceRect face) {
      super(null);
      Preconditions6.checkNotNull(uri, "uri");
      Preconditions6.checkNotNull(rotation, "rotation");
      Preconditions6.checkNotNull(face, "face");
      this.uri = uri;
      this.height = height;
      this.width = width;
      this.rotation = rotation;
      this.face = face;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public com.belrorix.camerakit.internal.bb4 getRotation() {
      return this.rotation;
   }

   @Override
   public DefaultsHolder getUri() {
      return this.uri;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WithFaceInfo) {
            WithFaceInfo info = (WithFaceInfo) other;
            if (Preconditions6.areEqual(this.uri, info.uri) && this.height == info.height && this.width == info.width && Preconditions6.areEqual(this.rotation, info.rotation) && Preconditions6.areEqual(this.face, info.face)) {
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
      DefaultsHolder uri = this.uri;
      int faceHash = 0;
      int result;
      if (uri != null) {
         result = uri.hashCode();
      } else {
         result = 0;
      }

      result = (result * 31 + this.height) * 31 + this.width;
      com.belrorix.camerakit.internal.bb4 rotation = this.rotation;
      int rotationHash;
      if (rotation != null) {
         rotationHash = rotation.hashCode();
      } else {
         rotationHash = 0;
      }

      FaceRect face = this.face;
      if (face != null) {
         faceHash = face.hashCode();
      }

      return (result * 31 + rotationHash) * 31 + faceHash;
   }

   @Override
   public String toString() {
      return "WithFace(uri=" + this.uri + ", height=" + this.height + ", width=" + this.width + ", rotation=" + this.rotation + ", face=" + this.face + ")";
   }
}
