package app.lens;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapts a {@link Transformer3} to Glide's {@link Transformation}, keyed by the transformer's id.
 */
public final class BitmapTransformation implements Transformation<Bitmap> {
  public final SubscriptionHandle bitmapFactory;
  public final Transformer3 transformation;

  public BitmapTransformation(SubscriptionHandle bitmapFactory, Transformer3 transformation) {
    Preconditions6.checkNotNullParameter(bitmapFactory, "bitmapFactory");
    Preconditions6.checkNotNullParameter(transformation, "transformation");
    this.bitmapFactory = bitmapFactory;
    this.transformation = transformation;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BitmapTransformation && transformation.getId()
        .equals(((BitmapTransformation) o).transformation.getId());
  }

  @Override
  public int hashCode() {
    return transformation.getId().hashCode();
  }

  @Override
  public String toString() {
    final String id = transformation.getId();
    Preconditions6.checkNotNullExpressionValue(id, "transformation.id");
    return id;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    Preconditions6.checkNotNullParameter(messageDigest, "messageDigest");
    final String id = transformation.getId();
    Preconditions6.checkNotNullExpressionValue(id, "transformation.id");
    final Charset charset = Key.CHARSET;
    Preconditions6.checkNotNullExpressionValue(charset, "Key.CHARSET");
    final byte[] bytes;
    bytes = id.getBytes(charset);
    Preconditions6.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
    messageDigest.update(bytes);
  }

  @Override
  public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
    Preconditions6.checkNotNullParameter(context, "context");
    Preconditions6.checkNotNullParameter(resource, "resource");

    final Bitmap bitmap;
    bitmap = resource.get();
    Preconditions6.checkNotNullExpressionValue(bitmap, "resource.get()");
    if (width <= 0) {
      width = bitmap.getWidth();
    }
    if (height <= 0) {
      height = bitmap.getHeight();
    }

    final SharedResource inputRef = new SharedResource<>(
        new BitmapWrapper(bitmap), new AtomicInteger(1), transformation.getId(), null);
    Preconditions6.checkNotNullExpressionValue(inputRef, "RefCountDisposable.of<Di…itmap, transformation.id)");

    final List transformations = ListFactory.listOf(transformation);
    final DefaultBitmapFactory factory = (DefaultBitmapFactory) bitmapFactory;
    SharedResource outputRef = inputRef;
    if (!transformations.isEmpty()) {
      final Transformer3 transformer = transformations.size() == 1
          ? (Transformer3) transformations.get(0) : new CompositeTransformer(transformations);
      final SharedResource<BitmapHolder> transformed;
      try {
        transformed = transformer.transform(factory, inputRef, width, height);
      } catch (Throwable e) {
        inputRef.release();
        throw e;
      }
      // The input is released unless the result still holds the same bitmap.
      if (transformed == null
          || transformed.getResource().getBitmap() != ((BitmapHolder) inputRef.getResource()).getBitmap()) {
        inputRef.release();
      }
      outputRef = transformed;
    }
    Preconditions6.checkNotNullExpressionValue(outputRef, "bitmapFactory.transformA…  listOf(transformation))");

    final Disposable output = outputRef.getResource();
    Preconditions6.checkNotNullExpressionValue(output, "outputRef.get()");
    if (Preconditions6.areEqual(((BitmapHolder) output).getBitmap(), bitmap)) {
      final Disposable sameOutput = outputRef.getResource();
      Preconditions6.checkNotNullExpressionValue(sameOutput, "outputRef.get()");
      if (!(sameOutput instanceof BitmapWrapper)) {
        throw new IllegalStateException("Transformation returned identical input but can't be"
            + "disposed safely");
      }
      if (!outputRef.isDisposed()) {
        outputRef.release();
      }
      return resource;
    }

    return new BitmapResource(outputRef);
  }
}
