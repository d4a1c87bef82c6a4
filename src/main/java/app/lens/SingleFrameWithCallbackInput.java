package app.lens;

import com.belrorix.camerakit.ImageProcessor;

import java.io.Closeable;

public final class SingleFrameWithCallbackInput implements ImageProcessor.Input {
   public boolean facingFront;
   public IdentityImageInput frame;
   public int height;
   public int outputRotationDegrees;
   public int rotationDegrees;
   public int width;

   @Override
   public Closeable addListener(rf.ValueConsumer<ImageProcessor.Input> onFrameAvailable) {
      ol5.i(onFrameAvailable, "onFrameAvailable");
      onFrameAvailable.accept(this);
      return NoOpCloseable2.INSTANCE;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SingleFrameWithCallbackInput) {
            SingleFrameWithCallbackInput input = (SingleFrameWithCallbackInput)other;
            if (this.width == input.width && this.height == input.height && this.rotationDegrees == input.rotationDegrees && this.facingFront == input.facingFront && ol5.f(this.frame, input.frame) && this.outputRotationDegrees == input.outputRotationDegrees) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public ImageProcessor.Input.Frame2 getFrame2() {
      return (ImageProcessor.Input.Frame2)this.frame;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public int getOrientation() {
      return this.rotationDegrees;
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public int hashCode() {
      int width = this.width;
      int height = this.height;
      int rotation = this.rotationDegrees;
      int facing = this.facingFront ? 1 : 0;
      int outputRotation = this.outputRotationDegrees;
      IdentityImageInput frame = this.frame;
      int frameHash;
      if (frame != null) {
         frameHash = frame.hashCode();
      } else {
         frameHash = 0;
      }

      return (((((width * 31 + height) * 31 + rotation) * 31 + facing) * 31 + frameHash) * 31) + outputRotation;
   }

   @Override
   public boolean isMirrored() {
      return this.facingFront;
   }

   @Override
   public void setOrientation(int orientation) {
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SingleFrameWithCallbackInput(width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", rotationDegrees=");
      builder.append(this.rotationDegrees);
      builder.append(", facingFront=");
      builder.append(this.facingFront);
      builder.append(", frame=");
      builder.append(this.frame);
      builder.append(", outputRotationDegrees=");
      builder.append(this.outputRotationDegrees);
      builder.append(")");
      return builder.toString();
   }
}
