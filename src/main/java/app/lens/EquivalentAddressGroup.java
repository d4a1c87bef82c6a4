package app.lens;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
  /**
   * Attribute key for overriding the authority of the addresses in a group.
   */
  public static final NamedKey<String> ATTRIBUTE_KEY_AUTHORITY_OVERRIDE =
      new NamedKey<String>("io.grpc.EquivalentAddressGroup.authorityOverride");

  public final List<SocketAddress> addresses;
  public final AttributeBag attributes;
  // Pre-computed hashcode.
  public final int cachedHashCode;

  /**
   * Construct a new {@link EquivalentAddressGroup}.
   *
   * @param addr the address
   * @param attrs the attributes
   */
  public EquivalentAddressGroup(SocketAddress addr, AttributeBag attrs) {
    this(Collections.singletonList(addr), attrs);
  }

  /**
   * Construct a new {@link EquivalentAddressGroup}.  The addresses and order therein are
   * defensively copied.
   */
  public EquivalentAddressGroup(List<SocketAddress> addrs, AttributeBag attrs) {
    Preconditions3.checkArgument(!addrs.isEmpty(), "addrs is empty");
    this.addresses = Collections.unmodifiableList(new ArrayList<SocketAddress>(addrs));
    this.attributes = Preconditions3.checkNotNull(attrs, "attrs");
    this.cachedHashCode = this.addresses.hashCode();
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof EquivalentAddressGroup)) {
      return false;
    }
    EquivalentAddressGroup that = (EquivalentAddressGroup) o;
    // fast path.
    if (this.addresses.size() != that.addresses.size()) {
      return false;
    }
    for (int i = 0; i < addresses.size(); i++) {
      if (!addresses.get(i).equals(that.addresses.get(i))) {
        return false;
      }
    }
    if (!attributes.equals(that.attributes)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return cachedHashCode;
  }

  @Override public String toString() {
    return "[" + addresses + "/" + attributes + "]";
  }
}
