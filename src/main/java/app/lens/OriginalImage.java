package app.lens;

import com.belrorix.camerakit.internal.bb4;

/**
 * Image identified by uri, height, width and rotation; equals and hashCode both cover all four
 * fields.
 */
public final class OriginalImage extends ImageSource {
   public final DefaultsHolder uri;
   public final int height;
   public final int width;
   public final bb4 rotation;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OriginalImage) {
            OriginalImage var2 = (OriginalImage)other;
            return  Preconditions6.areEqual(this.uri, var2.uri) && this.height == var2.height && this.width == var2.width && Preconditions6.areEqual(this.rotation, var2.rotation);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      DefaultsHolder var10000 = this.uri;
      int var1 = (var10000 != null ? var10000.hashCode() : 0) * 31 + this.height;
      var1 = var1 * 31 + this.width;
      bb4 var4 = this.rotation;
      return var1 * 31 + (var4 != null ? var4.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The text label is "Original", not the class name.
      return "Original(uri=" + this.uri + ", height=" + this.height + ", width=" + this.width + ", rotation=" + this.rotation + ")";
   }

   public OriginalImage(DefaultsHolder uri, int height, int width, bb4 rotation) {
      super(null);
      // The uri and rotation must be non-null; height and width are stored without any range
      // check.
      Preconditions6.checkNotNullParameter(uri, "uri");
      Preconditions6.checkNotNullParameter(rotation, "rotation");
      this.uri = uri;
      this.height = height;
      this.width = width;
      this.rotation = rotation;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public bb4 getRotation() {
      return this.rotation;
   }

   @Override
   public DefaultsHolder getUri() {
      return this.uri;
   }
}
