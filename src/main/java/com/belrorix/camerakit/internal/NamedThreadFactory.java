/*
 * Thread factory that names each thread with the prefix, a hyphen and a counter, so threads are
 * named prefix-1, prefix-2 and so on. The counter is this object's own AtomicLong value. The
 * daemon flag picks NamedThread over a plain Thread, and each thread gets the configured priority.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.lens.NamedThread;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
  public final String threadNamePrefix;
  public final int priority;
  public final boolean daemon;

  public NamedThreadFactory(String str, int i, boolean z) {
    this.threadNamePrefix = str;
    this.priority = i;
    this.daemon = z;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    // incrementAndGet keeps the numbers unique even when several threads ask for threads at once.
    String str = this.threadNamePrefix + '-' + incrementAndGet();
    Thread thread = this.daemon ? new NamedThread(runnable, str) : new Thread(runnable, str);
    thread.setPriority(this.priority);
    thread.setDaemon(true);
    return thread;
  }

  @Override
  public String toString() {
    return "RxThreadFactory[" + this.threadNamePrefix + "]";
  }
}
