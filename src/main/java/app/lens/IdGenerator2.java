package app.lens;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator2 {
    public final AtomicLong counter = new AtomicLong();
}
