/*
 * Returns a stream that reports whether the capture-tooltip flag is set. It reads the flag through
 * a resolver built with default arguments on the preferences' configuration repository.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensConfigProvider;
import app.lens.NoArgFunction;
import app.lens.ResolverFactory;

public final class CaptureTooltipShownProvider extends Lambda2 implements NoArgFunction {
   public final LensConfigProvider preferences;

   public CaptureTooltipShownProvider(LensConfigProvider preferences) {
      super(0);
      this.preferences = preferences;
   }

   @Override
   public Object get() {
      // startWith makes false the first item, before any stored value arrives.
      return ResolverFactory.createFrom$default(this.preferences.configurationRepository, null, 1, null).observe(LensFeature.CAMERA_ONBOARDING_CAROUSEL_CAPTURE_TOOLTIP_SHOWN).startWith(Boolean.FALSE);
   }
}
