/*
 * Hash key wrapping a Player.PlayerListener. Equals, which needs the exact same class, and
 * hashCode use only the listener, so the mutable active flag can change without moving the key.
 * The listener must be non-null.
 */
package app.lens;

public final class CacheKey {
  public final Player.PlayerListener key;
  public boolean active;

  public CacheKey(Player.PlayerListener key) {
    this.key = key;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else {
      return obj != null && CacheKey.class == obj.getClass() ?
          this.key.equals(((CacheKey) obj).key) : false;
    }
  }

  @Override
  public int hashCode() {
    return this.key.hashCode();
  }
}
