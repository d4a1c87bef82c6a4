package app.lens;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class TokenBucket {


  public final int capacity;

  public final int rate;

  public final int threshold;

  public boolean tryAcquire() {
    int available;
    do {
      available = tokens.get();
      if (available == 0) {
        return false;
      }
      int remaining = available - 1000;

      if (tokens.compareAndSet(available, Math.max(remaining, 0))) {
        return remaining > threshold;
      }
    } while (true);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TokenBucket)) {
      return false;
    }
    TokenBucket that = (TokenBucket) o;
    if (capacity != that.capacity || rate != that.rate) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {capacity, rate});
  }

  public final AtomicInteger tokens = new AtomicInteger();

  public TokenBucket(float capacityTokens, float ratePerSec) {
    rate = (int) (1000.0f * ratePerSec);
    capacity = (int) (1000.0f * capacityTokens);
    threshold = capacity / 2;
    tokens.set(capacity);
  }
}
