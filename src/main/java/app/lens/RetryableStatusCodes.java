/*
 * Constant set of the codes of vj7.UNAVAILABLE and vj7.DEADLINE_EXCEEDED, built once when the
 * class loads.
 */
package app.lens;

import com.belrorix.camerakit.internal.vj7;
import java.util.Set;

public final class RetryableStatusCodes {
  public static final RetryableStatusCodes INSTANCE = new RetryableStatusCodes();

  public static final Set<Integer> RETRYABLE_CODES = lk4.c(new Integer[]{
      vj7.UNAVAILABLE.c(),
      vj7.DEADLINE_EXCEEDED.c()
  });
}
