/*
 * Each get returns a new ObservableWrapper around the provider's serialized updates subject. If
 * updates is null, getClass throws NullPointerException before any wrapping happens.
 */
package com.belrorix.camerakit.internal;

import app.lens.LocationProvider;
import app.lens.NoArgFunction;
import app.lens.ObservableWrapper;
import app.lens.SerializedSubject;

public final class SubjectProvider extends Lambda2 implements NoArgFunction {
   public final LocationProvider subject;

   public SubjectProvider(LocationProvider subject) {
      super(0);
      this.subject = subject;
   }

   @Override
   public Object get() {
      SerializedSubject updates = this.subject.updates;
      updates.getClass();
      return new ObservableWrapper<>(updates);
   }
}
