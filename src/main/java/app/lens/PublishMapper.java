/*
 * Wraps the stored value and each incoming item, in that order, in a wq8 and returns what
 * owner.target.fetchAsync gives for it.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PublishMapper<T, R> implements xn5 {

  public final PairPublisher owner;
  public final Object value;

  public PublishMapper(PairPublisher owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public Object a(Object o) {
    return owner.target.fetchAsync(new wq8<>(value, o));
  }
}
