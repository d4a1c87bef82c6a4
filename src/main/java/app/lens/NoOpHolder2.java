package app.lens;

import app.lens.oi7;

public abstract class NoOpHolder2 {

    public static final Scheduler NO_OP = new oi7(oi7.c);
}
