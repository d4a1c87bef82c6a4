/*
 * Timestamp value that holds a fixed millisecond count and always reports the shared
 * StandardSettings instance as its settings.
 */
package com.belrorix.camerakit.internal;

import app.lens.MediaSettings;

import java.io.Serializable;

public final class DurationMillis extends AbstractTimestamp implements Serializable {
    public final long millis;

   public DurationMillis(long millis) {
      this.millis = millis;
   }

   @Override
   public MediaSettings getSettings() {
      return StandardSettings.INSTANCE;
   }

   @Override
   public long getMillis() {
      return this.millis;
   }
}
