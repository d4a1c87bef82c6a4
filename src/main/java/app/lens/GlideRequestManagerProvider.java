/*
 * Provider that, on each get, takes the image view's context, moves to its application context and
 * passes that to a static factory from the Glide package, returning the factory's result.
 */
package app.lens;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;

public final class GlideRequestManagerProvider<T> implements Provider {

  public final ImageView imageView;

  public GlideRequestManagerProvider(ImageView imageView1) {
    super();
    imageView = imageView1;
  }

  @Override
  public Object get() {
    Context context = imageView.getContext();
    Preconditions6.checkNotNullExpressionValue(context, "imageView.context");
    context = context.getApplicationContext();
    return c_2.t(context);
  }
}
