package app.lens;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounter extends LensEventBase2 {
        public final AtomicInteger pendingCount = new AtomicInteger();

    }
