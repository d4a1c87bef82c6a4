/*
 * Contract for transforming a shared bitmap to a target size, identified by getId.
 */
package app.lens;

public interface Transformer3 {

    SharedResource<BitmapHolder> transform(SubscriptionHandle subscriptionHandle, SharedResource<BitmapHolder> bitmapHolder, int width, int height);

    String getId();
}
