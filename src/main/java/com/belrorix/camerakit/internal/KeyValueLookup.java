package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class KeyValueLookup extends Lambda implements ParamFunction {

   /**
    * Defines a task that provides {@link String} value for corresponding {@link ConfigurationKey} key.
    */
    public final AbstractImmutableMap store;

   public KeyValueLookup(AbstractImmutableMap store) {
      super(1);
      this.store = store;
   }

   @Override
   public Object invoke(Object o) {
      ConfigurationKey key = (ConfigurationKey) o;
      // Null keys are rejected before the lookup.
      Preconditions6.checkParameterNotNull(key, "key");
      // A stored value that is not a String fails this cast.
      return (String) store.get(key);
   }
}
