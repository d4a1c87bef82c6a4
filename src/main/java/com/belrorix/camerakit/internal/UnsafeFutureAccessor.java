/*
 * Implements the atomic field operations that AbstractFuture and its Waiter nodes need, using
 * sun.misc.Unsafe and raw field offsets. The static initializer obtains the Unsafe instance and
 * resolves each offset once from the declared field names "a", "b" and "c". The compare-and-swap
 * methods work on a future's listener, waiter and result fields. setNext and setWaiter write a
 * waiter's fields directly, without a swap. If initialization fails, the class cannot load.
 */
package com.belrorix.camerakit.internal;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import app.lens.AbstractFuture;
import app.lens.AtomicHelper;
import app.lens.ErrorLogger;
import app.lens.TaskNode;
import app.lens.Waiter;

import sun.misc.Unsafe;

public final class UnsafeFutureAccessor extends AtomicHelper {
  // The Unsafe instance and field offsets we'll use to operate on objects.
  public static final Unsafe UNSAFE;

  public static final long waitersOffset;

  public static final long listenersOffset;

  public static final long nextOffset;

  public static final long threadOffset;

  public static final long resultOffset;

  static {
    // getUnsafe() is tried first; a SecurityException falls through to the privileged action, and
    // a failure there ends in a RuntimeException.
    Unsafe unsafe;
    try {
      unsafe = Unsafe.getUnsafe();
    } catch (SecurityException tryReflectionInstead) {
      try {
        unsafe =
            AccessController.doPrivileged(
                new UnsafeAction());
      } catch (PrivilegedActionException e) {
        throw new RuntimeException("Could not initialize intrinsics", e.getCause());
      }
    }
    try {
      // The offsets depend on the exact declared field names, so renaming a field in
      // AbstractFuture or Waiter makes getDeclaredField throw here.
      waitersOffset =
          unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("c"));
      listenersOffset =
          unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("b"));
      resultOffset =
          unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("a"));
      nextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
      threadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
      // UNSAFE is assigned only after every offset has resolved, and any exception is logged and
      // rethrown, which stops the class from initializing.
      UNSAFE = unsafe;
    } catch (Exception e) {
      ErrorLogger.log(e);
      throw new RuntimeException(e);
    }
  }

  public UnsafeFutureAccessor() {
    super(null);
  }

  @Override
  public void setNext(Waiter waiter, Waiter newValue) {
    // A plain write with no compare step; it does not fail if another value is already there.
    UNSAFE.putObject(waiter, nextOffset, newValue);
  }

  @Override
  public void setWaiter(Waiter waiter, Thread newValue) {
    UNSAFE.putObject(waiter, threadOffset, newValue);
  }

  @Override
  public boolean casFirst(
      AbstractFuture<?> future, TaskNode expect, TaskNode update) {
    // compareAndSwapObject compares by reference and returns true only if the listener field still
    // held expect, in which case it now holds update.
    return UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update);
  }

  @Override
  public boolean casNext(
      AbstractFuture<?> future, Waiter expect, Waiter update) {
    return UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update);
  }

  @Override
  public boolean casValue(AbstractFuture<?> future, Object expect, Object update) {
    // The result field is swapped only if it still holds expect, so just one of several racing
    // callers can succeed.
    return UNSAFE.compareAndSwapObject(future, resultOffset, expect, update);
  }
}
