/*
 * Value-style key over name, identity, authority and policy, used for equality and hashing. equals
 * and hashCode read the same four fields, so equal keys hash alike.
 */
package app.lens;

import com.belrorix.camerakit.internal.ConnectionIdentity;

import java.util.Arrays;

public final class AuthorityKey {
  public String name;
  public ConnectionIdentity identity;
  /**
   * authority and policy start as non-null defaults because equals calls equals on them directly;
   * they must stay non-null. name and identity are compared null-safely.
   */
  public String authority = "unknown-authority";
  public AttributeBag policy = AttributeBag.EMPTY;

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { authority, policy, name, identity });
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AuthorityKey)) {
      return false;
    }
    AuthorityKey other = (AuthorityKey) obj;
    return authority.equals(other.authority)
        && policy.equals(other.policy)
        && ObjectEquality.areEqual(name, other.name)
        && ObjectEquality.areEqual(identity, other.identity);
  }
}
