package app.lens;

import com.belrorix.camerakit.internal.ce8;

/**
 * Emits the given item to the subscribing emitter.
 *
 * @param <T> type parameter of the source
 */
public final class ItemEmitterSource<T> implements OnSubscribe<Item> {

  public final Item item;

  public ItemEmitterSource(Item item1) {
    item = item1;
  }

  @Override
  public final void accept(TypedStream<Item> emitter) {
    Preconditions6.checkNotNullParameter(emitter, "emitter");
    Item item = this.item;
    // The emitter must be a ce8; it gets the stored item first, then an ItemCanceller built from
    // this source.
    ce8<Item> safeEmitter = (ce8) emitter;
    safeEmitter.a(item);
    safeEmitter.a(new ItemCanceller(this));
  }
}
