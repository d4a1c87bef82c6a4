/*
 * Holds a resolved address list with its attributes and an optional service config, compared,
 * hashed and printed by all three fields.
 */
package app.lens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses2 {
  public final List<n47> addresses;
  public final AttributeBag attributes;
  public final ConfigResult serviceConfig;

  public ResolvedAddresses2(List<n47> addresses, AttributeBag attributes, ConfigResult serviceConfig) {
    // Copying then wrapping means later changes to the caller's list are not seen and the stored
    // list cannot be modified; a null list throws NullPointerException from the ArrayList
    // constructor.
    this.addresses = Collections.unmodifiableList(new ArrayList<>(addresses));
    this.attributes = Preconditions3.checkNotNull(attributes, "attributes");
    // No check here, so serviceConfig may be null; Arrays.hashCode below treats a null element as
    // 0.
    this.serviceConfig = serviceConfig;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ResolvedAddresses2)) {
      return false;
    } else {
      ResolvedAddresses2 that = (ResolvedAddresses2)obj;
      return EqualityUtils.areEqual(this.addresses, that.addresses) && EqualityUtils.areEqual(this.attributes, that.attributes) && EqualityUtils.areEqual(this.serviceConfig, that.serviceConfig);
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{this.addresses, this.attributes, this.serviceConfig});
  }

  @Override
  public String toString() {
    return (new p41(ResolvedAddresses2.class.getSimpleName())).a("addresses", this.addresses).a("attributes", this.attributes).a("serviceConfig", this.serviceConfig).toString();
  }
}
