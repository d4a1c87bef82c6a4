package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

public final class ReleaseErrorMessage extends Lambda implements NoArgFunction {

   /**
    * Defines a task that returns formatted release error message.
    */
    public final String message;

   public ReleaseErrorMessage(String message) {
      super(0);
      this.message = message;
   }

   @Override
   public Object invoke() {
      // "camera" gives "camera release error"; a null message gives "null release error".
      return message + " release error";
   }
}
