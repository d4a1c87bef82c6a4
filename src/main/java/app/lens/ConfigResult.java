/*
 * Holds exactly one of a config object or an error status. Each constructor sets one field and
 * leaves the other null. The status constructor also rejects any status for which status.j() is
 * true. equals and hashCode cover both fields. toString prints whichever field is set.
 */
package app.lens;

import java.util.Arrays;

public final class ConfigResult {

  // The missing-status assertion in toString is treated as disabled.
  private static final boolean ASSERTIONS_DISABLED = true;

  public final Object config;
  public final l57 status;

  public ConfigResult(Object config) {
    this.config = Preconditions3.checkNotNull(config, "config");
    this.status = null;
  }

  public ConfigResult(l57 status) {
    this.config = null;
    this.status = Preconditions3.checkNotNull(status, "status");
    // Fails with the given message when status.j() returns true, so only statuses with j() false
    // are stored.
    Preconditions3.checkArgument(!status.j(), "cannot use OK status: %s", status);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      final ConfigResult that = (ConfigResult) o;
      return ObjectEquality.areEqual(status, that.status) && ObjectEquality.areEqual(config, that.config);
    }
  }

  @Override
  public int hashCode() {
    // Hashes status first and then config, matching the fields that equals compares.
    return Arrays.hashCode(new Object[]{status, config});
  }

  @Override
  public String toString() {
    // A non-null config means the object came from the config constructor, so the status is never
    // printed in that case.
    if (config != null) {
      return new p41(ConfigResult.class.getSimpleName())
          .a("config", config)
          .toString();
    }
    if (!ASSERTIONS_DISABLED && status == null) {
      throw new AssertionError();
    }
    return new p41(ConfigResult.class.getSimpleName())
        .a("error", status)
        .toString();
  }
}
