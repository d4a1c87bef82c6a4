/*
 * Decodes a JPEG Image into a Bitmap. apply rejects null and any non-JPEG format, copies the first
 * plane's buffer into a byte array, and decodes it through the instrumented BitmapFactory wrapper,
 * failing if decoding yields null. Callers use the single shared INSTANCE.
 */
package com.belrorix.camerakit.internal;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.nio.ByteBuffer;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

@Instrumented
public final class ImageToBitmapMapper extends LambdaBase implements ParamFunction {

  public static final ImageToBitmapMapper INSTANCE = new ImageToBitmapMapper();

  @Override
  public Object apply(Object p1) {
    Image image = (Image) p1;
    Preconditions6.checkNotNullParameter(image, "image");
    // Example: a YUV_420_888 image throws IllegalArgumentException with its format code in the
    // message.
    if (image.getFormat() != ImageFormat.JPEG) {
      throw new IllegalArgumentException("Unsupported ImageFormat " + image.getFormat());
    }
    // A JPEG Image carries its compressed data in one plane, so only plane 0 is read.
    Image.Plane plane = image.getPlanes()[0];
    Preconditions6.checkNotNullExpressionValue(plane, "planes[0]");
    ByteBuffer buffer = plane.getBuffer();
    byte[] bytes = new byte[buffer.capacity()];
    buffer.get(bytes);
    // A decoding failure shows up as a null result, which the following check turns into an
    // exception.
    Bitmap decodeByteArray = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
    Preconditions6.checkNotNullExpressionValue(decodeByteArray, "BitmapFactory.decodeByte\u2026ray(bytes, 0, bytes.size)");
    return decodeByteArray;
  }

  public ImageToBitmapMapper() {
    super(1);
  }
}
