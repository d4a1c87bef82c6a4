/*
 * One-argument task that, given a PlayerController, runs the controller's thread check and then
 * scans its listener registry for entries keyed by the stored target listener.
 */
package com.belrorix.camerakit.internal;

import app.lens.CacheKey;
import app.lens.ListenerRegistry;
import app.lens.ParamFunction;
import app.lens.PlayerController;
import app.lens.PlayerEventListener;
import app.lens.Preconditions6;
import app.lens.UnitValue;

import java.util.Iterator;

public final class ListenerRemover extends Lambda implements ParamFunction {

   /**
    * Drops the registry entries whose key is the target listener, flagging each one first.
    */
    public final PlayerEventListener target;

   public ListenerRemover(PlayerEventListener target) {
      super(1);
      this.target = target;
   }

   @Override
   public Object invoke(Object o) {
      PlayerController controller = (PlayerController) o;
      Preconditions6.checkParameterNotNull(controller, "it");
      PlayerEventListener listener = this.target;
      controller.verifyThread();
      ListenerRegistry registry = controller.listenerRegistry;
      Iterator iterator = registry.entries.iterator();

      while (iterator.hasNext()) {
         CacheKey entry = (CacheKey) iterator.next();
         // Entries match by equals on their key, so every entry equal to the target is flagged and
         // removed, not only the first one.
         if (entry.key.equals(listener)) {
            entry.active = true;
            registry.entries.remove(entry);
         }
      }

      return UnitValue.INSTANCE;
   }
}
