package app.lens;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class NamedCounter {
  public static final Logger LOGGER = Logger.getLogger(NamedCounter.class.getName());

  public final AtomicLong counter = new AtomicLong();

  public final String name;

  public NamedCounter(String name, long initValue) {
    Preconditions3.checkArgument(initValue > 0, "value must be positive");
    this.name = name;
    counter.set(initValue);
  }
}
